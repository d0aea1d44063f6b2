package app.brush3;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Size;

import app.evlezo.Helpers;

import binding.AppContextHolder;

import app.brush2.BrushStroke;

import app.stroke.StrokeMetrics;
import editing.DecoratorRepository;

import app.alnoza.SmoothPath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import checks.NonNullChecks;

import collections.CollectionUtils;

/**
 * Maps strokes into display space. The points go through the sticker matrix plus a fit scale, and
 * every length field is multiplied by the resulting scale factor.
 */
public final class BrushScaleTask implements Callable<List<? extends BrushStroke>> {
    public final List brushData;
    public final DecoratorRepository owner;
    public final Matrix stickerMatrix;
    public final Size stickerViewSize;

    public BrushScaleTask(List brushData, DecoratorRepository owner, Matrix stickerMatrix, Size stickerViewSize) {
        this.brushData = brushData;
        this.owner = owner;
        this.stickerMatrix = stickerMatrix;
        this.stickerViewSize = stickerViewSize;

    }

    @Override
    public List<? extends BrushStroke> call() {
        List brushData = this.brushData;
        DecoratorRepository repository = this.owner;
        Matrix stickerMatrix = this.stickerMatrix;
        Size stickerViewSize = this.stickerViewSize;
        NonNullChecks.checkNotNullParameter(brushData, "$listBrushData");
        NonNullChecks.checkNotNullParameter(repository, "this$0");
        NonNullChecks.checkNotNullParameter(stickerMatrix, "$stickerMatrix");
        NonNullChecks.checkNotNullParameter(stickerViewSize, "$stickerViewSize");

        List<BrushStroke> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(brushData, 10));
        for (BrushStroke brushStroke : (Iterable<BrushStroke>) brushData) {
            // Each stroke gets its own copy, so postScale never alters the caller's matrix.
            Matrix matrix = new Matrix(stickerMatrix);
            int contentHeight = Helpers.getContentHeight();
            Context ctx = AppContextHolder.context;
            if (ctx == null) {
                NonNullChecks.throwUninitializedProperty("context");
                throw null;
            }
            int width = stickerViewSize.getWidth();
            int height = stickerViewSize.getHeight();
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            // Fit the view's aspect into the screen: height is the smaller of content height and
            // screen width / f, and width is height * f. A 400x200 view (f=2) on a 1080-wide
            // screen with content height 1500 gives 1080x540.
            float f = (float) width / height;
            int min = Math.min(contentHeight, (int) (((float) displayMetrics.widthPixels) / f));
            int rint = (int) (float) Math.rint(f * ((float) min));
            Size size = new Size(rint, min);
            // View height to fitted height, e.g. 540/200 = 2.7. Width shares the aspect, so one
            // factor scales both axes.
            float height2 = ((float) size.getHeight()) / stickerViewSize.getHeight();
            matrix.postScale(height2, height2);
            float[] fArr = new float[9];
            matrix.getValues(fArr);
            // Scale factor of the matrix, applied to stroke sizes
            float calc = (float) Math.sqrt((float) Math.pow(fArr[0], 2.0d) + (float) Math.pow(fArr[3], 2.0d));
            List points = StrokeMetrics.getPoints(brushStroke);
            SmoothPath smoothPath = SmoothPath.Companion.build(points);
            // The path is transformed before sampling, so the sampled points are already in
            // display space.
            smoothPath.transform(matrix);
            List<PointF> points2 = smoothPath.samplepoints();
            Object objLineColor;
            // Each variant is rebuilt with every length times calc, keeping its colors and image
            // paths. A subtype not listed here throws NoWhenBranchMatchedException.
            if (brushStroke instanceof BrushStroke.LineColor) {
                BrushStroke.LineColor lineColor = (BrushStroke.LineColor) brushStroke;
                objLineColor = new BrushStroke.LineColor(lineColor.getBrushColor(), lineColor.getBrushSize() * calc, points2);
            } else if (brushStroke instanceof BrushStroke.LineImage) {
                BrushStroke.LineImage line = (BrushStroke.LineImage) brushStroke;
                objLineColor = new BrushStroke.LineImage(line.getImagePath(), line.getBrushSize() * calc, points2);
            } else if (brushStroke instanceof BrushStroke.Dash) {
                BrushStroke.Dash line = (BrushStroke.Dash) brushStroke;
                objLineColor = new BrushStroke.Dash(line.getBrushColor(), line.getBrushSize() * calc, line.getDashWidth() * calc, line.getDashSpace() * calc, points2);
            } else if (brushStroke instanceof BrushStroke.Bloom) {
                BrushStroke.Bloom line = (BrushStroke.Bloom) brushStroke;
                objLineColor = new BrushStroke.Bloom(line.getImagePath(), line.getBrushSize() * calc, line.getSpace() * calc, points2);
            } else if (brushStroke instanceof BrushStroke.Neon) {
                BrushStroke.Neon neon = (BrushStroke.Neon) brushStroke;
                objLineColor = new BrushStroke.Neon(neon.getBrushColor(), neon.getBrushSize() * calc, neon.getBlurRadius() * calc, points2);
            } else if (brushStroke instanceof BrushStroke.Erase) {
                BrushStroke.Erase brushStrokeE = (BrushStroke.Erase) brushStroke;
                objLineColor = new BrushStroke.Erase(brushStrokeE.getBrushSize() * calc, points2);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add((BrushStroke) objLineColor);
        }
        return arrayList;
    }
}
