package com.lyrebirdstudio.croppylib.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop2.CropAnimationsKt;
import app.crop2.CropMatrixUtils;
import app.crop3.CropGestureDetector;
import app.crop3.CropGestureHandler;
import app.crop3.CropRectChangeAction;

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio;
import com.lyrebirdstudio.croppylib.util.model.AnimatableRectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Croppy's crop view (lyrebirdstudio croppylib, not served by Maven Central): shows the picture fitted
 * in the view under a crop frame; the frame takes the chosen aspect ratio (the largest centred one on the picture,
 * the whole picture when free; a new ratio moves the frame there over 300 ms) and getCroppedData() cuts the picture
 * to the frame. Pinch, drag and double tap move
 * the picture under the frame (the app's CropGestureDetector / CropGestureHandler).
 */
public class CropView extends View {
    /** Picture to view. */
    public final Matrix p = new Matrix();
    /** The picture's bounds, in its pixels. */
    public final RectF k = new RectF();
    /** The crop frame, in view coordinates. */
    public final AnimatableRectF f = new AnimatableRectF();
    /** Room for the picture: the view's width and height less the margins. */
    public float m;
    public float n;
    /** Margin around the picture. */
    public final float r;
    /** Scratch for the gestures: [p] inverted, a focus point. */
    public final Matrix w = new Matrix();
    public final float[] v = new float[2];
    private final CropGestureHandler gestureHandler = new CropGestureHandler(this);
    private final CropGestureDetector gestures;
    private float fitScale = 1f;
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;
    private Function1<? super RectF, Unit> cropSizeListener;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = 16 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(r / 8);
        gestures = new CropGestureDetector(context, gestureHandler);
    }

    /** Whether zooming by [scaleFactor] would pass 15 times the fitted scale. */
    public static boolean a(CropView view, float scaleFactor) {
        return CropMatrixUtils.INSTANCE.getScaleX(view.p) * scaleFactor > view.fitScale * 15f;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        k.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        fit();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (bitmap == null) return;
        AnimatableRectF target = new AnimatableRectF();
        fitPicture();
        frameOf(target);
        CropAnimationsKt.animateTo(f, target, new CropRectChangeAction(this));
    }

    /** [listener] gets the frame in picture pixels whenever it changes. */
    public void setOnCropSizeChanged(Function1<? super RectF, Unit> listener) {
        cropSizeListener = listener;
        c();
    }

    /** The picture cut to the frame. */
    public Bitmap getCroppedData() {
        RectF crop = cropRect();
        int left = Math.min(Math.round(crop.left), bitmap.getWidth() - 1);
        int top = Math.min(Math.round(crop.top), bitmap.getHeight() - 1);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.min(Math.round(crop.right), bitmap.getWidth()) - left),
                Math.max(1, Math.min(Math.round(crop.bottom), bitmap.getHeight()) - top));
    }

    /** Tells the listener the frame's size in picture pixels. */
    public void c() {
        if (cropSizeListener != null && bitmap != null) cropSizeListener.invoke(cropRect());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        gestures.getScaleDetector().onTouchEvent(event);
        gestures.getDoubleTapDetector().onTouchEvent(event);
        gestures.getScrollDetector().onTouchEvent(event);
        // A drag's end settles the picture so that it covers the frame again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) gestureHandler.onScaleEnd2();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, p, null);
        canvas.drawRect(f, framePaint);
    }

    /** Fits the picture in the view (in its own size while the view has none), then the frame. */
    private void fit() {
        if (bitmap == null) return;
        fitPicture();
        frameOf(f);
        c();
        invalidate();
    }

    private void fitPicture() {
        m = getWidth() > 0 ? getWidth() - 2 * r : k.width();
        n = getHeight() > 0 ? getHeight() - 2 * r : k.height();
        fitScale = Math.min(m / k.width(), n / k.height());
        p.setScale(fitScale, fitScale);
        p.postTranslate(r + (m - k.width() * fitScale) / 2f, r + (n - k.height() * fitScale) / 2f);
    }

    /** [frame] set to the largest frame of the chosen ratio centred on the shown picture. */
    private void frameOf(RectF frame) {
        RectF shown = new RectF();
        p.mapRect(shown, k);
        frame.set(shown);
        if (aspectRatio.widthRatio > 0f) {
            float ratio = aspectRatio.widthRatio / aspectRatio.heightRatio;
            float width = Math.min(shown.width(), shown.height() * ratio);
            float height = width / ratio;
            frame.set(shown.centerX() - width / 2f, shown.centerY() - height / 2f, shown.centerX() + width / 2f, shown.centerY() + height / 2f);
        }
    }

    /** The frame in picture pixels, within the picture. */
    private RectF cropRect() {
        Matrix inverse = new Matrix();
        p.invert(inverse);
        RectF crop = new RectF();
        inverse.mapRect(crop, f);
        if (!crop.intersect(k)) crop.set(k);
        return crop;
    }
}
