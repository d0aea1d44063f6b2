/*
 * Multiplexes several Rx consumers and LiveData observers through kind, where the same kind
 * selects different targets in accept and in onChanged. In accept, kind 0 caches impressions on an
 * ImpressionStore, kind 1 stops sticker editing after an export, kind 2 posts a loaded file and
 * bitmap, and other kinds set a layer list. In onChanged, kind 0 adjusts editor menu icons for the
 * selected sticker, kind 1 syncs a background layer's opacity, and other kinds pass a tab to the
 * home pager. The target is cast inside each branch, so a mismatch fails with ClassCastException
 * only when a value arrives.
 */
package app.effects;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.background2.BackgroundLayer;
import app.base2.BaseViewModelFragment;
import app.base2.SingleEventLiveData;
import app.editor.feature.EditorViews;
import app.editor.observers2.EditorViewModel;
import app.layers.LayerStateHolder;
import app.sticker3.TextSticker;
import background.LayerViewModel;
import stickers.NetworkStateItem;
import events.UiEvent;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;

import java.io.File;
import java.util.List;
import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel;

public final class ViewStateObserver implements io.reactivex.rxjava3.functions.Consumer<Object>, androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final Object target;

    /**
     * Kinds 0 and 1 name fixed branches in both methods, while kind 2 does so only in accept; any
     * other value takes the default branch.
     */
    public ViewStateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ImpressionStore impressionStore = (ImpressionStore) this.target;
                cf.b_2 impressions = (cf.b_2) obj;
                Objects.requireNonNull(impressionStore);
                // This matches StoreUpdateRunnable.run, so either path leaves the same cached
                // value.
                impressionStore.cachedImpressions = lo.j_2.h(impressions);
                return;
            }
            case 1: {
                EditorViews editorViews = (EditorViews) this.target;
                // The export result is not read, so any export ends sticker editing.
                EditorViews.ExportResult exportResult = (EditorViews.ExportResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorViews, "this$0");
                editorViews.setStickerEditable(false);
                return;
            }
            case 2: {
                NetworkStateItem networkStateItem = (NetworkStateItem) this.target;
                yp.g_2 pair = (yp.g_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStateItem, "this$0");
                // As in EmojiLoadHandler's default branch, the pair's b slot must be the File and
                // its c slot the Bitmap. Only the file's absolute path goes into the Success
                // result.
                File file = (File) pair.b;
                Bitmap bitmap = (Bitmap) pair.c;
                SingleEventLiveData<NetworkStateItem.Result> singleEventLiveData = networkStateItem.getEvents();
                String absolutePath = file.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                singleEventLiveData.postValue(new NetworkStateItem.Result.Success(absolutePath, bitmap));
                return;
            }
            default: {
                LayerStateHolder layerStateHolder = (LayerStateHolder) this.target;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerStateHolder, "this$0");
                // Each emission replaces the whole layer list through setValue.
                layerStateHolder.getLayersFlow().setValue(list);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        int kind = this.kind;
        // This is used as the opacity when no background layer is selected.
        int defaultOpacity = 0;
        switch (kind) {
            case 0: {
                EditorActivity editorActivity = (EditorActivity) this.target;
                UiEvent uiEvent = (UiEvent) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // The selected sticker is read from the view model rather than from the incoming
                // event, which serves here only as a change signal.
                UiEvent currentSticker = ((EditorViewModel) editorActivity.getViewModel()).getSelectedSticker().getValue();
                Group group = (Group) editorActivity.findCachedView(R.id.groupActionIcons);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "groupActionIcons");
                // The action icon group is passed to b_2.d with false before any single icon is
                // handled.
                com.google.gson.internal.b_2.d(group, false);
                // TextSticker is tested first. A null selection is never an instance, so it falls
                // through to the last branch.
                if (currentSticker instanceof TextSticker) {
                    AppCompatImageView menuEditText = (AppCompatImageView) editorActivity.findCachedView(R.id.menuEditText);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuEditText, "menuEditText");
                    com.google.gson.internal.b_2.i(menuEditText, false);
                    AppCompatImageView menuClone = (AppCompatImageView) editorActivity.findCachedView(R.id.menuClone);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuClone, "menuClone");
                    com.google.gson.internal.b_2.i(menuClone, false);
                } else if (currentSticker != null) {
                    AppCompatImageView menuClone = (AppCompatImageView) editorActivity.findCachedView(R.id.menuClone);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuClone, "menuClone");
                    com.google.gson.internal.b_2.i(menuClone, false);
                } else {
                    // With nothing selected, the undo and redo icons are the ones passed to b_2.i.
                    AppCompatImageView menuUndoStep = (AppCompatImageView) editorActivity.findCachedView(R.id.menuUndoStep);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuUndoStep, "menuUndoStep");
                    com.google.gson.internal.b_2.i(menuUndoStep, false);
                    AppCompatImageView menuRedoStep = (AppCompatImageView) editorActivity.findCachedView(R.id.menuRedoStep);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuRedoStep, "menuRedoStep");
                    com.google.gson.internal.b_2.i(menuRedoStep, false);
                }
                return;
            }
            case 1: {
                BaseViewModelFragment layerFragment = (BackgroundLayerFragment) this.target;
                BackgroundLayer backgroundLayer = (BackgroundLayer) obj;
                int initMarker = BackgroundLayerFragment.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerFragment, "this$0");
                LayerViewModel layerViewModel = (LayerViewModel) layerFragment.getViewModel();
                // A null layer yields 0. For example, a layer with opacity 80 sets the selected
                // index to 80.
                int opacity = backgroundLayer != null ? backgroundLayer.getOpacity() : defaultOpacity;
                layerViewModel.getSelectedIndex().setValue(opacity);
                return;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeViewModel.ChangeTabConfig changeTabConfig = (HomeViewModel.ChangeTabConfig) obj;
                int initMarker = HomeFragment.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The tab number is mapped through a0.k0_2.b before it reaches the pager, and
                // isRunAnimation is passed on unchanged.
                int tab = changeTabConfig.tab;
                boolean isRunAnimation = changeTabConfig.isRunAnimation;
                ((ViewPager2) homeFragment.findViewCached(R.id.viewPager)).d(a0.k0_2.b(tab), isRunAnimation);
                return;
            }
        }
    }
}
