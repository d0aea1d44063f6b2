/*
 * Builds an outline image for a bitmap by stamping 36 copies of it, each tinted a single colour,
 * around a circle of the given radius. The canvas is 40 pixels larger than the source in each
 * dimension. The caller may pass an earlier result bitmap, which is reused when it is still live
 * and already the right size; otherwise a new ARGB_8888 bitmap is allocated. The work runs as an
 * RxJava Single source that emits the radius, colour and bitmap together, and it stops early if
 * the subscriber disposes.
 */
package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import kotlin.math.MathKt;

import imaging.BitmapUtils;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;


import kotlin.jvm.internal.Intrinsics;

public final class ShadowBitmapTask implements SingleOnSubscribe<BorderProcessor.BorderResult> {
    public final float radius;
    public final Bitmap originalBitmap;

    public ShadowBitmapTask(Bitmap bitmap, Bitmap bitmap2, float f, int i) {
        this.originalBitmap = bitmap;
        this.reusableBitmap = bitmap2;
        this.radius = f;
        this.color = i;
    }

    public final Bitmap reusableBitmap;
    public final int color;

    @Override // reactive.EmitterSource
    public final void subscribe(SingleEmitter<BorderProcessor.BorderResult> emitter) {
        Bitmap bitmap = this.originalBitmap;
        Bitmap bitmap2 = this.reusableBitmap;
        float f = this.radius;
        int i = this.color;
        Intrinsics.checkNotNullParameter(bitmap, "$originalBitmap");
        // Adding 40 leaves a 20-pixel margin on each side, which matches the +20 offset used when
        // drawing; a 100×60 source gives a 140×100 canvas.
        Number i2 = MathKt.roundToInt(((float) bitmap.getWidth()) + 40.0f);
        Number i3 = MathKt.roundToInt(((float) bitmap.getHeight()) + 40.0f);
        int intValue = i2.intValue();
        int intValue2 = i3.intValue();
        boolean z = false;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            z = true;
        }
        // Reuse requires a bitmap that is not recycled and has exactly the new width and height;
        // in every other case a fresh bitmap is created.
        Bitmap createBitmap = (!z || bitmap2.getWidth() != intValue || bitmap2.getHeight() != intValue2) ? Bitmap.createBitmap(intValue, intValue2, Bitmap.Config.ARGB_8888) : bitmap2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP replaces each copy's colours with the tint while keeping its alpha, so the
        // stamps form a solid-coloured silhouette.
        paint.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP));
        Canvas canvas = new Canvas(createBitmap);
        // The canvas is cleared to transparent first because a reused bitmap still holds the
        // previous outline.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int i4 = 0;
        // 36 tinted copies placed on a circle of the given radius build the outline
        while (i4 < 36) {
            if (!emitter.isDisposed()) {
                double d = (double) f;
                // Step i sits at 2πi/36 radians, 10 degrees apart; for i = 9 the angle is π/2, so
                // that copy is drawn at (20, 20 + radius).
                double d2 = (((double) (i4 * 2)) * 3.141592653589793d) / 36.0d;
                canvas.drawBitmap(bitmap, (float) ((Math.cos(d2) * d) + 20.0d), (float) ((Math.sin(d2) * d) + 20.0d), paint);
                i4++;
            } else if (!Intrinsics.areEqual(createBitmap, bitmap2)) {
                BitmapUtils.recycleBitmap(createBitmap);
                return;
            } else {
                return;
            }
        }
        Intrinsics.checkNotNullExpressionValue(createBitmap, "resultBitmap");
        emitter.onSuccess(new BorderProcessor.BorderResult(f, i, createBitmap));
    }
}
