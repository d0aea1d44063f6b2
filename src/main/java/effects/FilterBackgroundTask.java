/*
 * Applies a single GPUImage filter, chosen by the filter state's id and adjust progress, to a
 * background bitmap. A blank id means no filter, and the original bitmap object is returned as it
 * is. Otherwise FilterFactory supplies the filter and GPUImage renders it offscreen. A missing
 * filter or a render failure reaches the caller as a bare Exception.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;

import app.background2.BackgroundEffect;

import cd.FilterFactory;

import java.util.Objects;
import java.util.concurrent.Callable;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.Lazy;

public final class FilterBackgroundTask implements Callable {
    public final Context context;
    public final BackgroundEffect.Filter stateFilter;
    public final Bitmap originalBackground;

    public FilterBackgroundTask(BackgroundEffect.Filter filter, Bitmap bitmap, Context context) {
        this.stateFilter = filter;
        this.originalBackground = bitmap;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Bitmap bitmap;
        BackgroundEffect.Filter filter = this.stateFilter;
        Bitmap bitmap2 = this.originalBackground;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(filter, "$stateFilter");
        Intrinsics.checkNotNullParameter(bitmap2, "$originalBackground");
        Intrinsics.checkNotNullParameter(context, "$context");
        // The result starts as the input so that the blank-id path returns it untouched; each
        // failing branch below overwrites it with null.
        bitmap = bitmap2;
        if (!CollectionUtils.isBlank(filter.getId())) {
            // A null loader result or a null filter here fails the whole task, whereas the adjust
            // task simply skips such an entry.
            Lazy filterResult = FilterFactory.load(context, filter.getId(), filter.getAdjustProgress());
            if (filterResult != null) {
                GPUImageFilter baseGlFilter = (GPUImageFilter) filterResult.getValue();
                if (baseGlFilter != null) {
                    // A throwable from rendering is swallowed and turned into null, so only the
                    // generic Exception at the end reaches the caller.
                    try {
                        GPUImage gpuImage = new GPUImage(context);
                        gpuImage.setImage(bitmap2);
                        gpuImage.setFilter(baseGlFilter);
                        gpuImage.requestRender();
                        bitmap = gpuImage.getBitmapWithFilterApplied();
                        gpuImage.deleteImage();
                    } catch (Throwable unused) {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                throw new Exception();
            }
        }
        return bitmap;
    }
}
