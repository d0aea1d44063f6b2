package com.shapecutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the shape cut-out library's ShapeView (com.shapecutout, not served): shows the shape
 * the user picked on the shape cut-out screen, fitted into the view and centred over the photo.
 */
public class ShapeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF target = new RectF();
    private Bitmap shape;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows [bitmap] as the current shape (null shows none). */
    public void setShape(Bitmap bitmap) {
        shape = bitmap;
        invalidate();
    }

    public Bitmap getShape() {
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape == null || shape.getWidth() == 0 || shape.getHeight() == 0) return;
        float scale = Math.min(getWidth() / (float) shape.getWidth(), getHeight() / (float) shape.getHeight());
        float width = shape.getWidth() * scale;
        float height = shape.getHeight() * scale;
        target.set((getWidth() - width) / 2f, (getHeight() - height) / 2f, (getWidth() + width) / 2f, (getHeight() + height) / 2f);
        canvas.drawBitmap(shape, null, target, paint);
    }
}
