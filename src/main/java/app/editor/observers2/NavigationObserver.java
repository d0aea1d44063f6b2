/*
 * Routes LiveData emissions to one of three screens, chosen by the kind given at construction and
 * cast from the stored target. For the editor it moves the feature navigation to a requested
 * destination, popping back to it if it is already on the stack and otherwise pushing it. A
 * request for the destination already shown only re-sends its data as a refresh event, and only
 * when asked. For the stickers screen it turns a refresh event into a pager jump to the named
 * pack, and for the line brush screen it loads a new item list.
 */
package app.editor.observers2;

import android.os.BaseBundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.evlezo.Helpers;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;

import ui.items.BaseItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

import adapter2.ItemAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.feature.items.FeatureProvider;
import app.model.StickerPack;
import stickers.StickersViewModel;

/**
 * kind decides how target and t are cast: 0 means EditorActivity with FeatureProvider, 1 means
 * StickersFragment with RefreshingFeature, and any other value means LineBrushFragment with a list
 * of items.
 */
public final class NavigationObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object t) {
        // Set to 1 when the request targets the destination already on screen; a null current
        // destination leaves it 0.
        int i = 0;
        switch(kind) {
            case 0:
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                FeatureProvider request = (FeatureProvider) t;
                Intrinsics.checkNotNullParameter((EditorActivity) target, "this$0");
                NavDestination currentEntry = ((EditorActivity) this.target).getNavController().getCurrentDestination();

                if(currentEntry != null && request.getAction() == currentEntry.getId()) {
                    i = 1;
                }

                // Already there: no navigation happens, and the data is re-sent only when the
                // request asks for a refresh.
                if(i != 0) {
                    if(request.getRefreshDataIfExists()) {
                        EditorViewModel viewModel = ((EditorActivity) this.target).getViewModel();
                        RefreshingFeature value = new RefreshingFeature(request.getAction(), request.getData());
                        Objects.requireNonNull(viewModel);
                        viewModel.getNavigationEvents().setEventValue(value);
                    }
                } else {
                    ((ExpandableNavigationView) ((EditorActivity) this.target).findCachedView(R.id.expandableNavigationView))
                            .animateToHeight(Helpers.getFragmentDimen(request.getAction()), 100L, 100L);
                    NavController controller = ((EditorActivity) this.target).getNavController();
                    Intrinsics.checkNotNullExpressionValue(controller, "navFeatureController");
                    // A destination already in the back stack is popped back to, keeping it,
                    // instead of being pushed a second time.
                    if(Helpers.hasDestination(controller, request.getAction())) {
                        ((EditorActivity) this.target).getNavController().popBackStack(request.getAction(), false);
                        if(request.getRefreshDataIfExists()) {
                            EditorViewModel viewModel = ((EditorActivity) this.target).getViewModel();
                            RefreshingFeature value = new RefreshingFeature(request.getAction(), request.getData());
                            Objects.requireNonNull(viewModel);
                            viewModel.getNavigationEvents().setEventValue(value);
                        }
                    } else {
                        // A clearing request uses the feature nav options unless the current
                        // destination is the feature fragment; in that case, as for any
                        // non-clearing request, the default options below are used.
                        if(request.getClearBackStack()) {
                            NavDestination currentEntry1 = ((EditorActivity) this.target).getNavController().getCurrentDestination();

                            if(!(currentEntry1 != null && currentEntry1.getId() == R.id.featureFragment)) {
                                ((EditorActivity) this.target).getNavController().navigate(request.getAction(), request.getData(), ((EditorActivity) this.target).getFeatureNavOptions());
                                // Returning here keeps the default-options navigate below from
                                // running as well.
                                return;
                            }
                        }

                        ((EditorActivity) this.target).getNavController().navigate(request.getAction(), request.getData(), ((EditorActivity) this.target).getDefaultNavOptions());
                    }
                }
                break;
            case 1:
                int INITIAL_TAB = StickersFragment.INITIAL_TAB;
                RefreshingFeature feature = (RefreshingFeature) t;
                Intrinsics.checkNotNullParameter((StickersFragment) this.target, "this$0");

                // Events for any other destination are ignored.
                if(feature.getActionId() == R.id.stickersFragment) {
                    BaseBundle bundle = feature.getData();
                    if(bundle != null) {
                        // The target pack id is read from the extrasTransitionData entry; without
                        // it nothing changes.
                        String string = bundle.getString("extrasTransitionData");
                        String string_ = string;

                        if(string != null) {
                            // The list may not be loaded yet; a null list leaves the index at -1.
                            List<StickerPack> value = ((StickersViewModel) ((StickersFragment) this.target).getViewModel()).getItems().getValue();
                            int index_ = -1;

                            if(value != null) {
                                int index = 0;
                                Iterator<StickerPack> iterator = value.iterator();

                                // Linear search for the first pack with a matching id: for packs
                                // [a, b, c] and id b the index is 1, and no match gives -1.
                                while(true) {
                                    if(!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }

                                    StickerPack next = iterator.next();
                                    if(Intrinsics.areEqual(next.getPackId(), string_))
                                        break;

                                    index++;
                                }

                                index_ = index;
                            }

                            // The pager moves only when the pack was found and is not already the
                            // current page.
                            if(index_ != -1 && index_ != ((ViewPager) ((StickersFragment) this.target).findCachedView(R.id.viewPager)).getCurrentItem()) {
                                ((ViewPager) ((StickersFragment) this.target).findCachedView(R.id.viewPager)).setCurrentItem(index_);
                            }
                        }
                    }
                }
                break;
            default:
                // Any other kind expects a list of items; the adapter gets them first so the page
                // sync runs against the new list.
                List<BaseItem> itemList = (List<BaseItem>) t;
                Intrinsics.checkNotNullParameter((LineBrushFragment) this.target, "this$0");
                Intrinsics.checkNotNullExpressionValue(itemList, "it");
                ((LineBrushFragment) this.target).getAdapter().setItems(itemList);
                ((LineBrushFragment) this.target).syncCurrentPage();
                break;
        }
    }

    public final int kind;
    /**
     * Cast per kind in onChanged; it must match the kind or the cast fails.
     */
    public final Object target;

    public NavigationObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
