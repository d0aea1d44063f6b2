/*
 * Turns a background layer's content into a Drawable. A colour layer becomes a ColorDrawable. An
 * image layer is fetched by Glide as a bitmap at the display's pixel size and wrapped in a
 * BitmapDrawable. The Glide request blocks the calling thread until the load ends, so call()
 * belongs off the main thread. Content of any other subtype throws NoWhenBranchMatchedException,
 * and every failure is rethrown unchanged through sneakyThrow.
 */
package effects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import app.background2.BackgroundLayer;

import app.transform.UriCacheKey;

import binding.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import checks.NonNullChecks;

public final class LayerDrawableLoader implements Callable {
    public final BackgroundLayer.LayerContent layerType;

    public LayerDrawableLoader(BackgroundLayer.LayerContent layerContent) {
        this.layerType = layerContent;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            Drawable drawable;
            BackgroundLayer.LayerContent layerContent = this.layerType;
            NonNullChecks.checkNotNullParameter(layerContent, "$layerType");
            if (layerContent instanceof BackgroundLayer.LayerContent.LayerColor) {
                drawable = new ColorDrawable(((BackgroundLayer.LayerContent.LayerColor) layerContent).getColor());
            } else if (layerContent instanceof BackgroundLayer.LayerContent.LayerImage) {
                Context context = AppContextHolder.context;
                if (context == null) {
                    NonNullChecks.throwUninitializedProperty("context");
                    throw null;
                }
                // The requested size is the display's full pixel width and height; a 1080 by 2400
                // screen, for example, asks Glide for a 1080 by 2400 target.
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Number valueOf = Integer.valueOf(displayMetrics.widthPixels);
                Number valueOf2 = Integer.valueOf(displayMetrics.heightPixels);
                int intValue = valueOf.intValue();
                int intValue2 = valueOf2.intValue();
                // The signature built from the file path becomes part of Glide's cache key for
                // this request, alongside the loaded path itself.
                BaseRequestOptions requestOptions = new RequestOptions().signature(new UriCacheKey(((BackgroundLayer.LayerContent.LayerImage) layerContent).getFilePath()));
                NonNullChecks.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       \u2026eKey(layerType.filePath))");
                RequestOptions options = (RequestOptions) requestOptions;
                Context context2 = AppContextHolder.context;
                if (context2 == null) {
                    NonNullChecks.throwUninitializedProperty("context");
                    throw null;
                }
                RequestBuilder requestBuilder = Glide.with(context2).asBitmap().load(((BackgroundLayer.LayerContent.LayerImage) layerContent).getFilePath()).apply(options);
                Objects.requireNonNull(requestBuilder);
                // submit starts the load asynchronously; get then blocks with no timeout until the
                // bitmap arrives, or throws if the load fails.
                FutureTarget futureTarget = requestBuilder.submit(intValue, intValue2);
                Bitmap bitmap = (Bitmap) futureTarget.get();
                // A null bitmap is turned into an explicit error here, so callers never receive a
                // drawable without an image.
                if (bitmap == null) {
                    throw new Exception("Error while loading layer");
                }
                Context context3 = AppContextHolder.context;
                if (context3 == null) {
                    NonNullChecks.throwUninitializedProperty("context");
                    throw null;
                }
                Resources resources = context3.getResources();
                NonNullChecks.checkNotNullExpressionValue(resources, "EditorApp.context.resources");
                drawable = new BitmapDrawable(resources, bitmap);
            } else {
                // Only the colour and image subtypes have branches; any other LayerContent reaches
                // this throw.
                throw new NoWhenBranchMatchedException();
            }
            return drawable;
        } catch (Throwable thrown) {
            // sneakyThrow propagates the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on call()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
