/*
 * Observer shared by two fragments and chosen by kind. Kind 0 reacts to a selected-layer event in
 * the editor feature fragment; any other kind tells an ElriTecFragment to apply its effect
 * selection. For kind 0 the layer's type chooses what the router shows. Bitmap stickers get a
 * shape-feature list whose back item depends on their sticker type. Text stickers, AlnoZaSticker
 * and StickerDrawable layers open their own feature lists. Anything else either clears the list or
 * shows the add-element features, then navigates to the feature fragment. The router's current
 * feature data decides whether a list is kept, replaced or pushed.
 */
package app.editor.observers3;

import androidx.lifecycle.Observer;

import adapter2.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.background.ElriTecEffect;
import app.base2.BaseViewModelFragment;
import app.brush2.StickerType;
import app.editor.feature.EditorFeatureRouter;
import app.feature.AddElementFeature;
import app.feature.EffectFeature;
import app.feature.ElementEditFeature;
import app.feature.Feature;
import app.feature.ShapeFeature;
import app.feature.TextEditFeature;
import app.feature.TextFeature;
import app.media2.ListFactory;
import app.sticker.BitmapSticker;
import app.sticker2.AlnoZaSticker;
import app.sticker3.TextSticker;
import app.sticker4.StickerDrawable;

import events.UiEvent;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.items.ColorListItem;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;

import timewarp.scan.video.timewarpscan.R;

import java.util.Iterator;
import java.util.List;

public final class FeatureVisibilityObserver
implements Observer<Object> {
    /**
     * Chooses the onChanged branch: 0 expects an EditorFeatureFragment owner and UiEvent values,
     * while other values expect an ElriTecFragment owner. A mismatch makes the owner cast throw.
     */
    public final int kind;
    public final BaseViewModelFragment owner;

    public FeatureVisibilityObserver(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.owner = baseViewModelFragment;
    }

    @Override
    public final void onChanged(Object eventValue) {
        switch (this.kind) {
            case 0: {
                EditorFeatureFragment fragment = (EditorFeatureFragment) this.owner;
                UiEvent layer = (UiEvent) eventValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditorFeatureRouter router = fragment.getController();
                // The current feature data may be null. It is compared with each target feature
                // class so that a list already showing is not rebuilt.
                FeatureData featureData = router.featureViewModel().getFeatureData().getValue();
                boolean isBitmapSticker = layer instanceof BitmapSticker;
                Feature selectedFeature = null;
                int position = 0;
                if (isBitmapSticker) {
                    BitmapSticker bitmapSticker = (BitmapSticker) layer;
                    List list;
                    // A locked sticker gets every ShapeFeature value. An unlocked one gets only
                    // opacity, position, border and cutout, in that order.
                    if (bitmapSticker.getState().isLocked()) {
                        list = ArraysKt.toList(ShapeFeature.values());
                    } else {
                        list = ListFactory.listOfArray(new ShapeFeature[]{ShapeFeature.OPACITY, ShapeFeature.POSITION, ShapeFeature.BORDER, ShapeFeature.CUTOUT});
                    }
                    StickerType stickerType = bitmapSticker.getState().getBitmapStickerType();
                    // Sticker types not listed here fall back to the STICKERS back item.
                    AddElementFeature addElementFeature = switch (stickerType) {
                        case DECORATION -> AddElementFeature.DECORATIONS;
                        case EMOJI -> AddElementFeature.EMOJI;
                        case IMAGE -> AddElementFeature.ADD_IMAGE;
                        default -> AddElementFeature.STICKERS;
                    };
                    // If shape features are already showing, null feature data or an unchanged
                    // back item leaves everything as it is. A different back item replaces the
                    // list in place and keeps the old selection by feature. If shape features are
                    // not showing, the current state is pushed onto the router's stack before the
                    // new list goes in.
                    if (router.matchesType(featureData, Reflection.getOrCreateKotlinClass(ShapeFeature.class))) {
                        if (featureData == null || featureData.getBackItem() == addElementFeature) {
                            return;
                        }
                        ItemAdapter<ColorListItem> featureAdapter = router.getFeatureAdapter();
                        // The first selected adapter position, or -1 when nothing is selected,
                        // picks the current feature. That feature's index in the new list becomes
                        // the start position. For example, with CUTOUT selected and an unlocked
                        // sticker the index is 3. A feature missing from the list leaves position
                        // at 0.
                        Integer selected = CollectionsKt.firstOrNull(featureAdapter.selectedPositions());
                        ColorListItem item = featureAdapter.getItemOrNull(selected != null ? selected.intValue() : -1);
                        if (item != null) {
                            selectedFeature = item.getFeature();
                        }
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (iterator.next() == selectedFeature) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            position = index;
                        }
                    } else {
                        router.pushStack();
                    }
                    router.pushItems(Reflection.getOrCreateKotlinClass(ShapeFeature.class), list, addElementFeature, position);
                } else if (layer instanceof TextSticker) {
                    // Text stickers keep the current list while text or effect features are
                    // showing. Otherwise text features are shown from position 0.
                    if (!router.matchesType(featureData, Reflection.getOrCreateKotlinClass(TextFeature.class)) && !router.matchesType(featureData, Reflection.getOrCreateKotlinClass(EffectFeature.class))) {
                        router.showFeatures(Reflection.getOrCreateKotlinClass(TextFeature.class), true, 0);
                    }
                } else if (layer instanceof AlnoZaSticker) {
                    if (!router.matchesType(featureData, Reflection.getOrCreateKotlinClass(ElementEditFeature.class))) {
                        router.showFeatures(Reflection.getOrCreateKotlinClass(ElementEditFeature.class), true, 0);
                    }
                } else if (layer instanceof StickerDrawable) {
                    if (!router.matchesType(featureData, Reflection.getOrCreateKotlinClass(TextEditFeature.class))) {
                        router.showFeatures(Reflection.getOrCreateKotlinClass(TextEditFeature.class), true, 0);
                    }
                } else {
                    // Covers every other layer, including null. If feature data exists and either
                    // a layer is given or add-element features are already showing, the feature
                    // list is emptied. Otherwise add-element features are shown with no selected
                    // position. Both paths then navigate to the feature fragment.
                    if (featureData != null && (layer != null || Intrinsics.areEqual(featureData.getClazzOfFeature(), Reflection.getOrCreateKotlinClass(AddElementFeature.class)))) {
                        router.getFeatureAdapter().setItems(java.util.Collections.emptyList());
                    } else {
                        router.showFeatures(Reflection.getOrCreateKotlinClass(AddElementFeature.class), true, RecyclerView.NO_POSITION);
                    }
                    router.navigateTo(R.id.featureFragment, null, true, false);
                }
                return;
            }
            default: {
                ElriTecFragment fragment = (ElriTecFragment) this.owner;
                ElriTecEffect elriTecEffect = (ElriTecEffect) eventValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every effect event, whatever its value, makes the fragment apply its effect
                // selection again.
                fragment.applyEffectSelection();
                return;
            }
        }
    }
}
