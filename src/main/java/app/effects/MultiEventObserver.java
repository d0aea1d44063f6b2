/*
 * Serves as both an Rx consumer and a LiveData observer, with kind choosing the branch in each
 * method. The same kind means different targets in the two methods: kind 0 expects an
 * ImpressionStore in accept but an EditorActivity in onChanged. An instance is therefore usable
 * only through the method its target fits, and a mismatch fails with ClassCastException when a
 * value arrives.
 */
package app.effects;

import adapter2.ItemAdapter;
import app.background.BackgroundViewModel;
import app.editor.observers2.EditorViewModel;
import app.ui.fragment.BaseEditorFragment;
import ui.items.ShapeCutoutItem;
import stickers.NetworkStateItem;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public final class MultiEventObserver implements io.reactivex.rxjava3.functions.Consumer<Object>, androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ImpressionStore impressionStore = (ImpressionStore) this.target;
                Throwable th = (Throwable) obj;
                // After an error, the cached impressions fall back to wo.d_2.b, the same value
                // that ConfigRepository.cache starts from.
                impressionStore.cachedImpressions = (lo.j_2<cf.b_2>) (lo.j_2) wo.d_2.b;
                return;
            }
            case 1: {
                BackgroundViewModel backgroundViewModel = (BackgroundViewModel) this.target;
                // The incoming value is not read; being called is enough to post true to isReady.
                no.b_2 disposable = (no.b_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundViewModel, "this$0");
                backgroundViewModel.isReady().postValue(Boolean.TRUE);
                return;
            }
            default: {
                NetworkStateItem networkStateItem = (NetworkStateItem) this.target;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStateItem, "this$0");
                // An error is turned into the Loading result, and the throwable itself is not
                // passed on.
                networkStateItem.getEvents().postValue(NetworkStateItem.Result.Loading.INSTANCE);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EditorActivity editorActivity = (EditorActivity) this.target;
                // The Unit value carries no data, so each change only makes the sticker view
                // redraw.
                kotlin.Unit unused = (kotlin.Unit) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).invalidate();
                return;
            }
            case 1: {
                ShapeCutoutActivity shapeCutoutActivity = (ShapeCutoutActivity) this.target;
                List list = (List) obj;
                ShapeCutoutActivity.Launcher launcher = ShapeCutoutActivity.launcher;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shapeCutoutActivity, "this$0");
                ItemAdapter<ShapeCutoutItem> shapeAdapter = shapeCutoutActivity.getShapeAdapter();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // Each emitted list is handed to setItems$default in full.
                ItemAdapter.setItems$default(shapeAdapter, list, false, 2, null);
                return;
            }
            default: {
                // The target is cast to TextFontsFragmentEditor but used only through
                // BaseEditorFragment, to reach getActivityViewModel.
                BaseEditorFragment editorFragment = (TextFontsFragmentEditor) this.target;
                Boolean bool = (Boolean) obj;
                int initMarker = TextFontsFragmentEditor.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                EditorViewModel activityViewModel = editorFragment.getActivityViewModel();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The boolean received from this LiveData drives the editor's loading background
                // directly.
                activityViewModel.setLoadingBackground(bool);
                return;
            }
        }
    }

    public MultiEventObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
