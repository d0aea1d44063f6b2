/*
 * Loads a drawable by resource id through the AppCompat resource manager singleton; as its
 * annotation states, the result may be null.
 */
package app.compat.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;

public final class DrawableHelper {

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
