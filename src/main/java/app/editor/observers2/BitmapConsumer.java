/*
 * Applies a freshly loaded bitmap to an image background. The bitmap is stored in the given fill,
 * and the fill is published as the background state. The chosen effect is then published as the
 * effect state, and sticker state is flushed when refresh is set. A blur of radius 0.0f, a filter
 * with a blank id, an empty adjust list or one holding only nulls, and a null effect each publish
 * null.
 */
package app.editor.observers2;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.background2.BackgroundEffect;
import app.background2.BackgroundFill;
import checks.NonNullChecks;
import kotlin.collections.CollectionsKt;
import app.functional.Consumer;
import collections.CollectionUtils;

public final class BitmapConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        EditorViewModel viewModel = this.viewModel;
        BackgroundFill.ImageFill backgroundType = this.backgroundType;
        BackgroundEffect filter = this.filter;
        boolean refresh = this.refresh;
        Bitmap bitmap = (Bitmap) obj;
        NonNullChecks.checkNotNullParameter(viewModel, "this$0");
        NonNullChecks.checkNotNullParameter(backgroundType, "$backgroundType");
        LiveData backgroundState = viewModel.getBackgroundState();
        // The fill is changed in place, so the same object is set again as the new background
        // value.
        backgroundType.setBitmap(bitmap);
        viewModel.getBackgroundState().setValue(backgroundType);
        // An effect that changes nothing is stored as no effect.
        viewModel.getEffectState().setValue(
                filter instanceof BackgroundEffect.Filter && CollectionUtils.isBlank(((BackgroundEffect.Filter) filter).getId()) ||
                        filter instanceof BackgroundEffect.Adjust && CollectionsKt.filterNotNull(((BackgroundEffect.Adjust) filter).getListFilter()).isEmpty() ||
                        filter instanceof BackgroundEffect.Blur && ((BackgroundEffect.Blur) filter).getBlurRadius() == 0.0f ||
                        filter == null ? null : filter);
        // Runs last, after both states have been published.
        if(refresh) { viewModel.flushStickerState(); }
    }

    public final EditorViewModel viewModel;
    public final BackgroundFill.ImageFill backgroundType;
    public final BackgroundEffect filter;
    public final boolean refresh;

    public BitmapConsumer(EditorViewModel viewModel, BackgroundFill.ImageFill backgroundType, BackgroundEffect filter, boolean refresh) {
        this.viewModel = viewModel;
        this.backgroundType = backgroundType;
        this.filter = filter;
        this.refresh = refresh;
    }
}
