/*
 * Shared Observer whose int picks one of three screens. With 0 it routes BackgroundEvents in an
 * ElriTecActivity to navigation and its BackgroundViewModel, and with 1 it loads a
 * WelreRioFragment's list and scrolls to the selected item. Any other value loads a NetworkItem's
 * sticker list. The object and value are cast per branch, so a mismatched pair throws on first
 * emission.
 */
package app.background;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;

import ui.items.BaseItem;
import ui.items.StickerItem;

import java.util.List;

import adapter2.ItemAdapter;

import checks.NonNullChecks;

import stickers.NetworkItem;

// Shared observer; declaredField selects which screen declaredField2 is.
public final class StateObserver implements Observer<Object> {
    /**
     * Branch selector; 0 and 1 have their own cases, and every other value takes the NetworkItem
     * branch.
     */
    public final int declaredField;
    /**
     * Screen for the chosen branch, cast inside onChanged.
     */
    public final Object declaredField2;

    /**
     * The int picks the branch: 0 is a ElriTecActivity, 1 a WelreRioFragment, anything
     * else a NetworkItem.
     */
    public StateObserver(Object obj, int i) {
        this.declaredField = i;
        this.declaredField2 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.declaredField2;
        switch (this.declaredField) {
            case 0:
                ElriTecActivity this$0 = (ElriTecActivity) target;
                BackgroundViewModel.BackgroundEvent event = (BackgroundViewModel.BackgroundEvent) obj;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                NonNullChecks.checkParameterNotNull(this$0, "this$0");
                // Applied only pops the screen; it posts no background value.
                if (event instanceof BackgroundViewModel.BackgroundEvent.BackgroundApplied) {
                    this$0.getNavController().popBackStack();
                    return;
                }
                // Preview posts the event's value and keeps the screen open.
                if (event instanceof BackgroundViewModel.BackgroundEvent.BackgroundPreview) {
                    ((BackgroundViewModel) this$0.getViewModel()).postBackground(((BackgroundViewModel.BackgroundEvent.BackgroundPreview) event).getValue());
                    return;
                } else if (event instanceof BackgroundViewModel.BackgroundEvent.BackgroundCanceled) {
                    // Cancel pops first and then posts the event's value, so the background ends
                    // on that value after the screen closes. Any other event type is ignored.
                    this$0.getNavController().popBackStack();
                    ((BackgroundViewModel) this$0.getViewModel()).postBackground(((BackgroundViewModel.BackgroundEvent.BackgroundCanceled) event).getValue());
                    return;
                } else {
                    return;
                }
            case 1:
                WelreRioFragment welreRioFragment = (WelreRioFragment) target;
                List it = (List) obj;
                WelreRioFragment.Companion layerCompanion = WelreRioFragment.Companion;
                NonNullChecks.checkParameterNotNull(welreRioFragment, "this$0");
                ItemAdapter<BaseItem> adapter = welreRioFragment.getAdapter();
                NonNullChecks.checkValueNotNull(it, "it");
                adapter.setItems(it);
                // Called after setItems, so it runs once the new list is in the adapter.
                welreRioFragment.scrollToSelectedItem();
                return;
            default:
                NetworkItem networkItem = (NetworkItem) target;
                List items = (List) obj;
                NetworkItem.Companion networkCompanion = NetworkItem.Companion;
                NonNullChecks.checkParameterNotNull(networkItem, "this$0");
                ItemAdapter<StickerItem> stickerAdapter = networkItem.getAdapter();
                NonNullChecks.checkValueNotNull(items, "it");
                // Replaces the whole sticker list; a null list fails the check above before
                // reaching the adapter.
                stickerAdapter.setItems(items);
                return;
        }
    }
}
