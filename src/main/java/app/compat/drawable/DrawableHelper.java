package app.compat.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r0_2;

public final class DrawableHelper {

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return r0_2.d().f(context, resId);
    }
}
