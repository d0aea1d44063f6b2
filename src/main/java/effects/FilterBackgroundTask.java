package effects;

import android.content.Context;
import android.graphics.Bitmap;

import app.background2.BackgroundEffect;

import filters.FilterLoader;

import java.util.Objects;
import java.util.concurrent.Callable;

import jp.co.cyberagent.android.gpuimage.b_2;
import jp.co.cyberagent.android.gpuimage.c_2;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import gpufilter.GpuFilterTask;

import glfilter.BaseGlFilter;

import loading.LoadResult;
import loading.LoadSuccess;

/**
 * Callable that applies the single filter named by the state. A blank id returns the original
 * bitmap, while any load or render failure throws.
 */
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
        // Starting from the original means the blank-id path returns it untouched.
        bitmap = bitmap2;
        if (!CollectionUtils.isBlank(filter.getId())) {
            LoadResult filterResult = FilterLoader.loader.load(context, filter.getId(), filter.getAdjustProgress());
            // A null load result or a null filter value counts as failure here, unlike a blank id,
            // which keeps the original.
            if (filterResult != null) {
                BaseGlFilter baseGlFilter = (BaseGlFilter) ((LoadSuccess) filterResult).getValue();
                if (baseGlFilter != null) {
                    try {
                        b_2 gpuImage = new b_2(context);
                        gpuImage.d(bitmap2);
                        gpuImage.f = baseGlFilter;
                        c_2 renderer = gpuImage.b;
                        Objects.requireNonNull(renderer);
                        renderer.e(new GpuFilterTask(renderer, baseGlFilter));
                        gpuImage.c();
                        bitmap = gpuImage.b();
                        gpuImage.a();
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
