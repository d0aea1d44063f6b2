/*
 * Runnable that asks the adapter's sticky-header helper to refresh, passing true. It acts only
 * when sticky headers are enabled and the helper field is non-null; otherwise it does nothing.
 */
package adapter2;

import list.adapter.StickyHeaderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderRefreshRunnable
implements Runnable {
    public final ItemAdapter adapter;

    @Override
    public final void run() {
        ItemAdapter itemAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        if (itemAdapter.isStickyHeadersEnabled()) {
            StickyHeaderHelper stickyHeaderHelper = itemAdapter.stickyHeaders;
            if (stickyHeaderHelper != null) {
                stickyHeaderHelper.refresh(true);
            }
        }
    }

    public StickyHeaderRefreshRunnable(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }
}
