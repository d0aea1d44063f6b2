/*
 * Runnable that switches sticky headers for an adapter. To enable them, it builds a helper from
 * the adapter's container and config and attaches it to the adapter's RecyclerView. To disable
 * them, it detaches the helper and clears the field.
 */
package adapter2;

import androidx.navigation.u_2;

import list.adapter.StickyHeaderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderToggleRunnable
implements Runnable {
    public final boolean enabled;
    public final ItemAdapter adapter;

    @Override
    public final void run() {
        boolean enable = this.enabled;
        ItemAdapter itemAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        if (enable) {
            // A helper is created only when none exists, so running this again does not attach a
            // second one.
            if (itemAdapter.stickyHeaders == null) {
                itemAdapter.stickyHeaders = new StickyHeaderHelper<>(itemAdapter, itemAdapter.stickyHeaderContainer, itemAdapter.stickyHeaderConfig);
                itemAdapter.stickyHeaders.attach(itemAdapter.getRecyclerView());
                u_2.logMessage("Sticky headers enabled", "FlexibleAdapter");
            }
        } else if (itemAdapter.isStickyHeadersEnabled()) {
            StickyHeaderHelper stickyHeaderHelper = itemAdapter.stickyHeaders;
            if (stickyHeaderHelper != null) {
                stickyHeaderHelper.detach();
            }
            // Clearing the field after detach lets a later enable build a fresh helper.
            itemAdapter.stickyHeaders = null;
            u_2.logMessage("Sticky headers disabled", "FlexibleAdapter");
        }
    }

    public StickyHeaderToggleRunnable(ItemAdapter itemAdapter) {
        // The constructor always sets enabled to true, so run takes the enable branch.
        this.enabled = true;
        this.adapter = itemAdapter;
    }
}
