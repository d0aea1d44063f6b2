/*
 * Returns the background bitmap it was built with, unchanged, from call(); the only work is a null
 * check, which throws when that bitmap is null.
 */
package effects;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLoader implements Callable {
    public final Bitmap originalBackground;

    public BackgroundLoader(Bitmap bitmap) {
        this.originalBackground = bitmap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bitmap bitmap = this.originalBackground;
        Intrinsics.checkNotNullParameter(bitmap, "$originalBackground");
        return bitmap;
    }
}
