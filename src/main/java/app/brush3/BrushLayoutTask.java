package app.brush3;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Size;

import app.evlezo.Helpers;

import binding.AppContextHolder;

import app.brush2.BrushStroke;

import app.stroke.StrokeMetrics;
import brushes.BrushFactory;
import editing.AdjustmentSettings;
import editing.FrameRepository;

import app.media2.BoundsUtils;

import app.sticker2.AlnoZaSticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import collections.CollectionUtils;

/**
 * Rebases strokes onto a padded bounding box. Returns them with their draw items and a matrix that
 * moves them back to the box position and then scales to view size.
 */
public final class BrushLayoutTask implements Callable<AdjustmentSettings> {
    public final FrameRepository owner;
    public final Size stickerViewSize;
    public final List brushData;

    public BrushLayoutTask(FrameRepository owner, Size stickerViewSize, List brushData) {
        this.owner = owner;
        this.stickerViewSize = stickerViewSize;
        this.brushData = brushData;

    }

    @Override
    public AdjustmentSettings call() {
        FrameRepository repository = this.owner;
        Size stickerViewSize = this.stickerViewSize;
        List listBrushData = this.brushData;
        NonNullChecks.checkNotNullParameter(repository, "this$0");
        NonNullChecks.checkNotNullParameter(stickerViewSize, "$stickerViewSize");
        NonNullChecks.checkNotNullParameter(listBrushData, "$listBrushData");

        int contentHeight = Helpers.getContentHeight();
        Context ctx = AppContextHolder.context;
        if (ctx == null) {
            NonNullChecks.throwUninitializedProperty("context");
            throw null;
        }
        int w = stickerViewSize.getWidth();
        int h = stickerViewSize.getHeight();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float f = (float) w / h;
        int min = Math.min(contentHeight, (int) (((float) dm.widthPixels) / f));
        int rint = (int) (float) Math.rint(f * ((float) min));
        Size size = new Size(rint, min);
        // This ratio is the inverse of the one in BrushScaleTask: view height over fitted height.
        // With the 400x200 view and 1080-wide screen that is 200/540 ≈ 0.37.
        float height2 = ((float) stickerViewSize.getHeight()) / size.getHeight();
        List listItem = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(listBrushData, 10));
        List arrayPoint = StrokeMetrics.pathsOf(listBrushData);
        // The box grows by half the widest stroke plus the sticker padding, so stroke edges at the
        // outermost points fall inside it.
        float strokeWidth = (StrokeMetrics.maxWidthOf(listBrushData) / 2) + AlnoZaSticker.padding;
        RectF rectF = BoundsUtils.boundsOf(arrayPoint);
        // A negative inset enlarges the box on all four sides.
        rectF.inset(-strokeWidth, -strokeWidth);
        Matrix matrix = new Matrix();
        // Translate comes before scale, so the offset back to the box position is scaled too.
        // Swapping the two changes where the strokes land.
        matrix.postTranslate(rectF.left, rectF.top);
        matrix.postScale(height2, height2);

        // Strokes are changed in place through setPoints, and the same input list is returned, now
        // box-relative. An unlisted subtype keeps its points but still gets a draw item.
        for (BrushStroke brushStroke : (List<BrushStroke>) listBrushData) {
            Iterable arrayList = StrokeMetrics.getPoints(brushStroke);
            List arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));

            // Shift the points so they are relative to the bounding box
            for (Object obj : arrayList) {
                PointF pointF = new PointF(((PointF) obj).x - rectF.left, ((PointF) obj).y - rectF.top);
                arrayList2.add(pointF);
            }
            if (brushStroke instanceof BrushStroke.LineColor) {
                BrushStroke.LineColor brushColor = (BrushStroke.LineColor) brushStroke;
                brushColor.setPoints((List) arrayList2);
            } else if (brushStroke instanceof BrushStroke.LineImage) {
                BrushStroke.LineImage brushLine = (BrushStroke.LineImage) brushStroke;
                brushLine.setPoints((List) arrayList2);

            } else if (brushStroke instanceof BrushStroke.Dash) {
                BrushStroke.Dash brushDash = (BrushStroke.Dash) brushStroke;
                brushDash.setPoints((List) arrayList2);

            } else if (brushStroke instanceof BrushStroke.Neon) {
                BrushStroke.Neon brushNeon = (BrushStroke.Neon) brushStroke;
                brushNeon.setPoints((List) arrayList2);

            } else if (brushStroke instanceof BrushStroke.Bloom) {
                BrushStroke.Bloom brushLayout = (BrushStroke.Bloom) brushStroke;
                brushLayout.setPoints((List) arrayList2);

            } else if (brushStroke instanceof BrushStroke.Erase) {
                BrushStroke.Erase brushErase = (BrushStroke.Erase) brushStroke;
                brushErase.setPoints((List) arrayList2);

            }
            listItem.add(BrushFactory.toDrawItem(brushStroke));

        }
        return new AdjustmentSettings(listBrushData, listItem, matrix);
    }
}
