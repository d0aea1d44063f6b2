/*
 * Observes a list of items for the shadow screen, pushes each new list into the fragment's
 * adapter, and then refreshes the fragment's sliders.
 */
package shadow;

import androidx.lifecycle.Observer;

import adapter2.ItemAdapter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment;

import java.util.List;

import checks.NonNullChecks;

import ui.items.BaseItem;

public final class ShadowListUpdater implements Observer {
    public final ShadowFragment fragment;

    public ShadowListUpdater(ShadowFragment shadowFragment) {
        this.fragment = shadowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ShadowFragment shadowFragment = this.fragment;
        List<BaseItem> list = (List) obj;
        ShadowFragment.Companion companion = ShadowFragment.Companion;
        NonNullChecks.checkNotNullParameter(shadowFragment, "this$0");
        ItemAdapter<BaseItem> adapter = shadowFragment.getAdapter();
        NonNullChecks.checkNotNullExpressionValue(list, "it");
        // The mask 2 tells updateItems$default to use the declared default for the boolean
        // parameter, so the false written here is ignored.
        ItemAdapter.updateItems$default(adapter, list, false, 2, null);
        // On each change notification, the sliders are refreshed only after the adapter has
        // received the new list.
        shadowFragment.refreshSliders();
    }
}
