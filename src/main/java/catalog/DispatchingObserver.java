/*
 * Bundles five small callbacks in one class; each is picked by $id and given one captured
 * argument. As a mapping function, id 0 turns asset font infos into expandable font rows, and any
 * other id pairs a captured font path with a new list. As a LiveData observer, id 0 moves an emoji
 * fragment's pager to the category named in a refresh event, and id 1 hands a list to an
 * activity's brush adapter. Any other id keeps a text curve screen in step with a selected text
 * sticker. The same $id means different things in apply and onChanged.
 */
package catalog;

import android.os.BaseBundle;

import kotlin.math.MathKt;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import adapter2.ItemAdapter;
import app.base2.BaseViewModelFragment;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve.TextCurveFragmentEditor;
import curve.CurveViewModel;
import app.editor.observers2.RefreshingFeature;
import events.UiEvent;
import io.reactivex.rxjava3.functions.Function;
import ui.items.BrushItem;
import ui.items.EmojiCategory;
import ui.items.ExpandFontAssetItem;
import app.mapping.PremiumItemMapper;
import app.model.AssetFontInfo;
import app.sticker3.TextSticker;
import timewarp.scan.video.timewarpscan.R;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// $id selects which of the bundled callbacks runs
public final class DispatchingObserver implements Function<Object, Object>, Observer<Object> {
    public final int $id;
    /**
     * Its type depends on both $id and the method that runs: a mapper, a font path, a fragment or
     * an activity.
     */
    public final Object argument;

    @Override
    public Object apply(Object obj) {
        switch ($id) {
            case 0: {
                PremiumItemMapper mapper = (PremiumItemMapper) argument;
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(mapper, "$mapper");
                Intrinsics.checkNotNullParameter(iterable, "it");
                ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (AssetFontInfo font : (Iterable<AssetFontInfo>) iterable) {
                    // Each row is labelled with the font's name and carries the font itself as its
                    // data.
                    list.add(new ExpandFontAssetItem(font.getName(), font));
                }
                return list;
            }
            default: {
                String fontPath = (String) argument;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fontPath, "$fontPath");
                Intrinsics.checkNotNullParameter(list, "newList");
                // The pair holds the font path first and the new list second.
                return new Pair<>(fontPath, list);
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Doubles as the running position during the category search below.
        int index = 0;
        switch ($id) {
            case 0: {
                EmojiFragment fragment = (EmojiFragment) argument;
                RefreshingFeature event = (RefreshingFeature) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Refresh events for any other action id are ignored.
                if (event.getActionId() == R.id.emojiFragment) {
                    BaseBundle extras = event.getData();
                    if (extras != null) {
                        String transitionId = extras.getString("extrasTransitionData");
                        if (transitionId != null) {
                            // Position of the category matching the transition id, or -1
                            Iterator<EmojiCategory> iterator = fragment.getViewModel().getEmojiCategories().getValue().iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                // With categories whose pack ids are "a", "b" and "c" and a
                                // transition id of "c", the loop stops at index 2.
                                if (Intrinsics.areEqual(iterator.next().getPackId(), transitionId)) {
                                    break;
                                }
                                index++;
                            }
                            // The pager moves only when a category matched and it is not already
                            // the current page.
                            if (index != -1 && index
                                    != ((ViewPager2) fragment.findCachedViewById(R.id.viewPager))
                                    .getCurrentItem()) {
                                ((ViewPager2) fragment.findCachedViewById(R.id.viewPager))
                                        .setCurrentItem(index);
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 1: {
                AlnoZaActivity activity = (AlnoZaActivity) argument;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ItemAdapter<BrushItem> adapter = activity.brushAdapter;
                // With a null brushAdapter the list is dropped, not kept for later.
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    adapter.setItems(list);
                }
                return;
            }
            default: {
                BaseViewModelFragment fragment = (TextCurveFragmentEditor) argument;
                UiEvent event = (UiEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // UI events that are not a TextSticker are ignored.
                if (event instanceof TextSticker) {
                    CurveViewModel viewModel = (CurveViewModel) fragment.getViewModel();
                    TextSticker sticker = (TextSticker) event;
                    // Maps a degree in [-360, 360] to a progress in [0, 100]
                    int progress = (int) ((sticker.getState().getCurve() + 360) * 100.0F / 720);
                    // The label gets the curve as a rounded percentage of 360, not the progress
                    // value: 180 shows "50" and -90 shows "-25".
                    viewModel.getProgress().setValue(progress);
                    ((CurveViewModel) fragment.getViewModel()).updateCurveLabel(
                            String.valueOf(MathKt.roundToInt(sticker.getState().getCurve() / 360.0F * 100)));
                }
                return;
            }
        }
    }

    public DispatchingObserver(Object obj, int i) {
        this.$id = i;
        this.argument = obj;
    }
}
