/*
 * Renders a background bitmap through a stack of adjustment filters on the GPU and returns the
 * filtered copy. If the adjust state has no filters, the original bitmap is returned unchanged.
 * Otherwise FilterFactory turns each filter's id and progress into a GPUImage filter, any entry
 * that yields nothing is dropped, and the rest are chained in one filter group in list order. A
 * rendering failure comes out of call() as a bare Exception.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;

import app.background2.BackgroundEffect;

import cd.FilterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import kotlin.Lazy;

public final class AdjustedBackgroundTask implements Callable {
    public final Context context;
    public final Bitmap originalBackground;
    public final BackgroundEffect.Adjust stateAdjust;

    public AdjustedBackgroundTask(BackgroundEffect.Adjust adjust, Bitmap bitmap, Context context) {
        this.stateAdjust = adjust;
        this.originalBackground = bitmap;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Bitmap bitmap;
        BackgroundEffect.Adjust adjust = this.stateAdjust;
        Bitmap bitmap2 = this.originalBackground;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(adjust, "$stateAdjust");
        Intrinsics.checkNotNullParameter(bitmap2, "$originalBackground");
        Intrinsics.checkNotNullParameter(context, "$context");
        // An empty filter list jumps straight to the end and returns the input bitmap object
        // itself, not a copy.
        if (!adjust.getListFilter().isEmpty()) {
            Iterable iterable = adjust.getListFilter();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                BackgroundEffect.Adjust.Filter adjustFilter = (BackgroundEffect.Adjust.Filter) it.next();
                // Both a null loader result and a null filter value skip the entry, so an unknown
                // id drops out of the chain instead of failing the task.
                Lazy filterResult = FilterFactory.load(context, adjustFilter.getId(), adjustFilter.getAdjustProgress());
                GPUImageFilter baseGlFilter = null;
                if (filterResult != null) {
                    baseGlFilter = (GPUImageFilter) filterResult.getValue();
                }
                if (baseGlFilter != null) {
                    arrayList.add(baseGlFilter);
                }
            }
            // The group applies its filters one after another in the order they were added, which
            // is the order of the state's filter list.
            GPUImageFilterGroup filterGroupBase = new GPUImageFilterGroup(arrayList);
            // Any throwable raised while rendering, including GPU errors, becomes a null bitmap,
            // which is then reported as a generic Exception without its cause.
            try {
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap2);
                gpuImage.setFilter(filterGroupBase);
                gpuImage.requestRender();
                bitmap = gpuImage.getBitmapWithFilterApplied();
                // deleteImage runs only after the filtered bitmap has been read back; if rendering
                // throws first, this call is skipped.
                gpuImage.deleteImage();
            } catch (Throwable unused) {
                bitmap = null;
            }
            if (bitmap != null) {
                return bitmap;
            }
            throw new Exception();
        }
        bitmap = bitmap2;
        return bitmap;
    }
}
