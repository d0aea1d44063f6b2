package effects;

import android.content.Context;
import android.graphics.Bitmap;

import app.background2.BackgroundEffect;

import filters.FilterLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;

import jp.co.cyberagent.android.gpuimage.b_2;
import jp.co.cyberagent.android.gpuimage.c_2;

import kotlin.jvm.internal.Intrinsics;

import gpufilter.GpuFilterTask;

import glfilter.BaseGlFilter;
import glfilter.FilterGroupBase;

import loading.LoadResult;
import loading.LoadSuccess;

/**
 * Callable that renders the background through every adjust filter of the state as one filter
 * group. An empty filter list returns the original bitmap without any rendering.
 */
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
        if (!adjust.getListFilter().isEmpty()) {
            Iterable iterable = adjust.getListFilter();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                BackgroundEffect.Adjust.AdjustFilter adjustFilter = (BackgroundEffect.Adjust.AdjustFilter) it.next();
                // A filter whose load result is null is skipped, so the group can hold fewer
                // filters than the list, or none at all.
                LoadResult filterResult = FilterLoader.loader.load(context, adjustFilter.getId(), adjustFilter.getAdjustProgress());
                BaseGlFilter baseGlFilter = null;
                if (filterResult != null) {
                    baseGlFilter = (BaseGlFilter) ((LoadSuccess) filterResult).getValue();
                }
                if (baseGlFilter != null) {
                    arrayList.add(baseGlFilter);
                }
            }
            // The group keeps the list order of the filters that did load.
            FilterGroupBase filterGroupBase = new FilterGroupBase(arrayList);
            try {
                b_2 gpuImage = new b_2(context);
                gpuImage.d(bitmap2);
                gpuImage.f = filterGroupBase;
                c_2 renderer = gpuImage.b;
                Objects.requireNonNull(renderer);
                renderer.e(new GpuFilterTask(renderer, filterGroupBase));
                gpuImage.c();
                bitmap = gpuImage.b();
                gpuImage.a();
            } catch (Throwable unused) {
                bitmap = null;
            }
            if (bitmap != null) {
                return bitmap;
            }
            // A failed render is reported as an Exception with no message rather than falling back
            // to the original bitmap.
            throw new Exception();
        }
        bitmap = bitmap2;
        return bitmap;
    }
}
