/*
 * Draws a hue wheel for a colour picker. A sweep gradient runs from red through magenta, blue,
 * cyan, green and yellow back to red around the centre. A radial white-to-transparent overlay
 * drawn on top then washes the middle toward white. draw does not call the superclass, so the
 * Bitmap passed to the constructor is never painted; only the two circles are.
 */
package colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GradientCircleDrawable extends BitmapDrawable {
    public Paint sweepPaint = new Paint(1);
    public Paint radialPaint = new Paint(1);

    public GradientCircleDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and colour filter reach only the sweep paint; the white overlay keeps its full
        // strength.
        this.sweepPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.sweepPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Both shaders are rebuilt from the current bounds on every draw, so the wheel follows
        // size changes. The radius is half the shorter side: bounds of 200×100 give centre (100,
        // 50) and radius 50.
        int w = this.getBounds().width();
        int h = this.getBounds().height();
        float centerX = 0.5F * w;
        float centerY = 0.5F * h;
        float radius = 0.5F * Math.min(w, h);
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY,
                new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED},
                new float[]{0.0F, 0.166F, 0.333F, 0.499F, 0.666F, 0.833F, 0.999F});
        this.sweepPaint.setShader(sweepGradient);
        // fades from opaque white in the centre to fully transparent white at the edge
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(radialGradient);
        // Order matters: the overlay has to be drawn after the hue circle to lighten it.
        canvas.drawCircle(centerX, centerY, radius, this.sweepPaint);
        canvas.drawCircle(centerX, centerY, radius, this.radialPaint);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }
}
