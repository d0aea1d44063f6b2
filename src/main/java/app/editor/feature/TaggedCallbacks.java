/*
 * One class serves as an Rx Consumer, an Rx Function and a LiveData Observer for several unrelated
 * callbacks. The constructor pairs a target with an int kind, and accept, onChanged and apply each
 * switch on kind. Each branch casts the target and the value to the types that branch expects, so
 * a mismatched pairing fails with ClassCastException only when the callback fires. Kinds are
 * numbered per method, so kind 0 means something different in each of the three.
 */
package app.editor.feature;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;
import app.config.ServerRoot;

import app.background.BackgroundViewModel;
import app.background2.BackgroundRotation;
import collections.CollectionUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import app.editor.Tier;
import app.editor.observers2.EditorViewModel;
import app.editor.observers3.FeatureData;
import app.fonts.ui.FontsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import app.history.BitmapTransformTask;
import binding.AppContextHolder;
import app.mapping.ItemMapper;
import app.media2.ListFactory;
import app.model.FramePack;
import io.reactivex.rxjava3.core.Single;
import events.UiEvent;
import kotlin.text.StringsKt;
import toast.ToastUtil;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import ji.common.ui.StateNetworkView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import kotlin.jvm.internal.Intrinsics;
import stickers.NetworkStateItem;
import timewarp.scan.video.timewarpscan.R;
import ui.UnlockPolicy;
import ui.items.DataCategory;
import ui.items.FrameCategoryItem;
import ui.items.FrameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Shared callback holder: kind selects which callback body runs, target is the object it acts on.
public final class TaggedCallbacks implements Consumer<Object>, Function<Object, Object>, Observer<Object> {
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        // In accept, kind 0 publishes FeatureData without null checks, and kind 1 ignores the
        // Disposable and marks the background ready. Every other kind treats the target as a
        // NetworkStateItem and the value as its item list.
        switch (this.kind) {
            case 0:
                ((EditorFeatureRouter) this.target).publishFeatureData((FeatureData) obj);
                return;
            case 1:
                BackgroundViewModel backgroundViewModel = (BackgroundViewModel) this.target;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(backgroundViewModel, "this$0");
                // postValue is used rather than setValue, so this may run off the main thread;
                // LiveData delivers the value on the main thread later.
                backgroundViewModel.isReady().postValue(Boolean.TRUE);
                return;
            default:
                NetworkStateItem networkStateItem = (NetworkStateItem) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(networkStateItem, "this$0");
                // The items are set before the network state becomes SUCCESS, so observers
                // reacting to SUCCESS find the list already in place.
                networkStateItem.getItemsState().setValue(list);
                networkStateItem.getNetworkState().setValue(StateNetworkView.State.SUCCESS);
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // In onChanged, kind 0 adds a sticker event to the EditorActivity's sticker view. Every
        // other kind handles a font selection result for TextFontsFragmentEditor.
        switch (this.kind) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) this.target;
                UiEvent eventSticker = (UiEvent) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addSticker(eventSticker, true, true, true);
                // The sticker is added to the view before it is made the selected sticker, and
                // reloadRewarded runs last.
                editorActivity.setSelectedSticker(eventSticker);
                editorActivity.reloadRewarded();
                return;
            default:
                TextFontsFragmentEditor textFontsFragmentEditor = (TextFontsFragmentEditor) this.target;
                FontsViewModel.FontSelectResult fontSelectResult = (FontsViewModel.FontSelectResult) obj;
                Intrinsics.checkNotNullParameter(textFontsFragmentEditor, "this$0");
                // Only FontSelectSuccess applies the font and scrolls to it. Any other result,
                // including null because instanceof is false for null, shows the download-error
                // toast.
                if (fontSelectResult instanceof FontsViewModel.FontSelectResult.FontSelectSuccess) {
                    textFontsFragmentEditor.applyFontPath(((FontsViewModel.FontSelectResult.FontSelectSuccess) fontSelectResult).getFontPath());
                    textFontsFragmentEditor.scrollToCurrentFont();
                    return;
                }
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the result arrives.
                Context context = textFontsFragmentEditor.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String string = textFontsFragmentEditor.getString(R.string.error_download_font);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_download_font)");
                ToastUtil.show(context, string);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // flipVertical starts false and is only set true in the Bitmap branch when getFlipV is
        // negative.
        boolean flipVertical = false;
        // In apply, kind 0 maps a list of FramePack to category items. Every other kind maps a
        // Bitmap to a Single.
        switch (this.kind) {
            case 0:
                ItemMapper itemMapper = (ItemMapper) this.target;
                List<FramePack> list = (List) obj;
                Intrinsics.checkNotNullParameter(itemMapper, "$mapper");
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList categoryItems = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (FramePack framePack : list) {
                    Intrinsics.checkNotNullParameter(framePack, "framePack");
                    String id = framePack.getId();
                    Intrinsics.checkNotNullParameter(id, "id");
                    String path = framePack.getPath();
                    // A frame unlocked by UnlockPolicy gets the single tier FREE. Otherwise its
                    // tiers are taken from unlockType.
                    List tiers = UnlockPolicy.INSTANCE.isFrameUnlocked(id) ? ListFactory.listOf(Tier.FREE) : null;
                    if (tiers == null) {
                        String unlockType = framePack.getUnlockType();
                        Intrinsics.checkNotNullParameter(unlockType, "unlockType");
                        Tier[] allTiers = Tier.values();
                        ArrayList matchingTiers = new ArrayList();
                        for (Tier tier : allTiers) {
                            // A tier matches when its key occurs anywhere in unlockType, compared
                            // case-sensitively. Results keep Tier.values() order, and no match
                            // leaves an empty tier list.
                            if (StringsKt.contains(unlockType, tier.getKey(), false)) {
                                matchingTiers.add(tier);
                            }
                        }
                        tiers = matchingTiers;
                    }
                    ArrayList frameItems = new ArrayList(CollectionUtils.sizeOrDefault(framePack.getData(), 10));
                    for (String name : framePack.getData()) {
                        Intrinsics.checkNotNullParameter(id, "categoryId");
                        Intrinsics.checkNotNullParameter(path, "categoryPath");
                        Intrinsics.checkNotNullParameter(name, "name");
                        // The item id is the category id, "_" and the name. The URL is the server
                        // root, "assets/", path and name, with no separator added between path and
                        // name. For example, id "f1", path "frames/f1/" and name "a.png" give id
                        // "f1_a.png" and URL root + "assets/frames/f1/a.png".
                        frameItems.add(new FrameItem(id, id + "_" + name, ServerRoot.get(AppContextHolder.context) + "assets/" + path + name));
                    }
                    // Each FramePack yields exactly one FrameCategoryItem, so the output keeps the
                    // input's size and order.
                    categoryItems.add(new FrameCategoryItem(new DataCategory(framePack, tiers, frameItems)));
                }
                return categoryItems;
            default:
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                Bitmap it = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                BackgroundRotation rotation = editorViewModel.getRotationState().getValue();
                // With no rotation state the bitmap passes through unchanged, wrapped in
                // Single.just.
                if (rotation == null) {
                    return Single.just(it);
                }
                float degrees = rotation.getRotation();
                // A negative flip value turns that flip on, and zero or positive leaves it off.
                // For example, flipH -1 and flipV 1 give a horizontal flip only.
                boolean flipHorizontal = rotation.getFlipH() < 0;
                if (rotation.getFlipV() < 0) {
                    flipVertical = true;
                }
                // fromCallable defers the transform until subscription. Both paths of this kind
                // return a Single, never a bare Bitmap.
                return Single.fromCallable(new BitmapTransformTask(it, flipHorizontal, flipVertical, degrees));
        }
    }

    /**
     * The constructor takes target first and kind second.
     */
    public TaggedCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
