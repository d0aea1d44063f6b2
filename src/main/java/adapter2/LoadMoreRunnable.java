/*
 * Runs on the adapter's handler. It first adds the adapter's scrollable footer item, if one is set
 * and not yet in the footer list, and then calls the load-more listener with the adapter. It
 * changes the adapter's scrollableFooters list and its item list together, so the footer list and
 * the visible items stay in step.
 */
package adapter2;

import androidx.navigation.u_2;

import adapter.FlexibleItem;

import app.adapter.listener.ItemSelectionListener;
import app.media2.ListFactory;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreRunnable
implements Runnable {
    public final ItemAdapter adapter;

    @Override
    public final void run() {
        ItemAdapter itemAdapter = this.adapter;
        int footerOffset = 0;
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        // Cancels any pending handler messages with code 8 before the footer and listener steps
        // run.
        itemAdapter.getHandler().removeMessages(8);
        FlexibleItem scrollableFooter = itemAdapter.scrollableFooter;
        if (scrollableFooter != null) {
            if (!itemAdapter.scrollableFooters.contains(scrollableFooter)) {
                u_2.logMessage(Intrinsics.stringPlus("Add scrollable footer ", scrollableFooter), "FlexibleAdapter");
                // The footer is recycled and released before it is inserted, so it enters the list
                // freshly reset.
                scrollableFooter.onRecycle();
                scrollableFooter.onRelease();
                // When isScrollableFooter holds, footerOffset is the footer count before this add.
                // For example, with 2 footers the new one goes to index 0 of the list and to
                // getItemCount() - 2 in the adapter, ahead of the existing footers. Otherwise the
                // offset stays 0 and the footer is appended at the end.
                if (itemAdapter.isScrollableFooter(scrollableFooter)) {
                    footerOffset = itemAdapter.scrollableFooters.size();
                }
                if (footerOffset > 0 && itemAdapter.scrollableFooters.size() > 0) {
                    itemAdapter.scrollableFooters.add(0, scrollableFooter);
                } else {
                    itemAdapter.scrollableFooters.add(scrollableFooter);
                }
                itemAdapter.addAllAt(itemAdapter.getItemCount() - footerOffset, ListFactory.listOf(scrollableFooter), true);
            } else {
                u_2.logMessage("Scrollable footer " + scrollableFooter + " already added", "FlexibleAdapter");
            }
        }
        u_2.logInfo("onLoadMore     invoked!");
        ItemSelectionListener itemSelectionListener = itemAdapter.moreListener;
        // The listener is optional; when one is set, the loading item is hidden and the sticky
        // headers are cleared before the listener receives the adapter.
        if (itemSelectionListener != null) {
            itemAdapter.hideLoading();
            itemAdapter.clearStickyHeaders();
            itemSelectionListener.onSelected(itemAdapter);
        }
    }

    public LoadMoreRunnable(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }
}
