/*
 * A static wrapper over ContextCompat.getDrawable, which picks a theme-aware loader for the
 * running Android version. The class cannot be instantiated.
 */
package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource for the aspect-ratio rows' shape (AspectRatioItemBindingImpl).
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }
}
