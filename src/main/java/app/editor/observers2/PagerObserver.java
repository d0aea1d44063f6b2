/*
 * Routes LiveData emissions to one of three screens, chosen by kind and cast from the stored
 * target. Kind 0 selects the editor's sticker at an emitted position, and kind 1 reloads the
 * background filter list and refreshes its selection. Any other kind rebuilds the background layer
 * pager from a list of layer groups, links the tab strip to it and gives each tab a custom view
 * showing its name and lock state.
 */
package app.editor.observers2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.view.ControllerSwipeViewPager;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import ui.items.BaseItem;
import ui.items.LayerGroupItem;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

import adapter2.ItemAdapter;
import androidx.lifecycle.Observer;
import ui.background.filter.BackgroundFilterFragment;
import kotlin.jvm.internal.Intrinsics;
import events.UiEvent;
import background.WelreRioPagerAdapter;
import app.editor.Tier;

public final class PagerObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                Integer linkedtransformedpage = (Integer) t;
                Intrinsics.checkNotNullParameter((EditorActivity) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(linkedtransformedpage, "position");
                // The sticker view may have no sticker at that position; the current selection is
                // then left as is.
                UiEvent event = ((ZoomStickerView) ((EditorActivity) this.target).findCachedView(R.id.stickerView)).getStickerAt(linkedtransformedpage);

                if (event != null) {
                    ((EditorActivity) this.target).setSelectedSticker(event);
                    break;
                }
                break;
            case 1:
                BackgroundFilterFragment.Companion companion = BackgroundFilterFragment.Companion;
                // Kind 1 expects a list of items; they are set on the adapter before the selection
                // is updated to match them.
                List<BaseItem> itemList = (List<BaseItem>) t;
                Intrinsics.checkNotNullParameter((BackgroundFilterFragment) target, "this$0");
                Intrinsics.checkNotNullExpressionValue(itemList, "it");
                ((BackgroundFilterFragment)target).getAdapter().setItems(itemList);
                ((BackgroundFilterFragment)target).updateSelection();
                break;
            default:
                Intrinsics.checkNotNullParameter((BackgroundLayerFragment)this.target,"this$0");
                Intrinsics.checkNotNullExpressionValue(t,"it");
                // Every emission builds a new pager adapter on the child fragment manager,
                // replacing the previous one.
                ControllerSwipeViewPager controllerSwipeViewPager = (ControllerSwipeViewPager) ((BackgroundLayerFragment)this.target).findCachedView(R.id.viewPager);
                FragmentManager childFragmentManager = ((BackgroundLayerFragment)this.target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager,"childFragmentManager");
                controllerSwipeViewPager.setAdapter(new WelreRioPagerAdapter(childFragmentManager,(List<LayerGroupItem>) t));
                ((TabLayout) ((BackgroundLayerFragment)this.target).findCachedView(R.id.tabLayout)).setupWithViewPager((ControllerSwipeViewPager)((BackgroundLayerFragment)this.target).findCachedView(R.id.viewPager));
                // Tab i is labelled from item i of the emitted list, so the list must have an
                // entry for every tab the strip holds after being linked to the pager.
                for(int i = 0,count = ((TabLayout)((BackgroundLayerFragment)this.target).findCachedView(R.id.tabLayout)).getTabCount();i < count;++i) {
                    LayerGroupItem item = (LayerGroupItem) ((List)t).get(i);
                    // Each tab view is inflated fresh with no parent.
                    View view = LayoutInflater.from(((BackgroundLayerFragment)this.target).requireContext()).inflate(R.layout.item_tab_sticker,null);
                    ((TextView)view.findViewById(R.id.tv)).setText(item.getName());
                    // A group unlockable through ADS shows the premium lock image, whatever other
                    // unlock types it has.
                    if(item.getUnlockTypes().contains(Tier.ADS)) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView,"");
                        com.google.gson.internal.b_2.i(appCompatImageView,false);
                        appCompatImageView.setImageResource(R.drawable.ic_lock_premium);
                    } else if(item.getUnlockTypes().size() == 1 && item.getUnlockTypes().contains(Tier.PREMIUM)) {
                        // The same lock image is shown when PREMIUM is the only unlock type;
                        // PREMIUM together with another type other than ADS falls to the branch
                        // below.
                        AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView,"");
                        com.google.gson.internal.b_2.i(appCompatImageView,false);
                        appCompatImageView.setImageResource(R.drawable.ic_lock_premium);
                    } else {
                        // Any other set of unlock types, including an empty one, takes this branch
                        // with no lock image assigned.
                        AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView,"view.imageLock");
                        com.google.gson.internal.b_2.d(appCompatImageView,false);
                    }

                    TabLayout.Tab tabAt = ((TabLayout)((BackgroundLayerFragment)this.target).findCachedView(R.id.tabLayout)).getTabAt(i);
                    // getTabAt returns null for an index with no tab, and such a tab is left
                    // without a custom view.
                    if(tabAt != null) {
                        tabAt.setCustomView(view);
                    }
                }
        }
    }

    public final int kind;
    public final Object target;

    public PagerObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
