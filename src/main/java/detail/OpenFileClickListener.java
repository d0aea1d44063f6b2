package detail;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.media2.ListFactory;
import media.MediaItem;
import reflect.props.NonNullChecks;
import sharing.ShareHelper;

import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;

/**
 * Shares the detail item's URI as a single-element list.
 */
public final class OpenFileClickListener implements View.OnClickListener {

    public final ItemDetailFragment fragment;

    public OpenFileClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ItemDetailFragment fragment = this.fragment;
        int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
        NonNullChecks.checkParameter(fragment, "this$0");
        MediaItem itemDetail = fragment.getItemViewModel().item;
        // A missing item or URI string makes the click do nothing.
        if (itemDetail != null) {
            String text = itemDetail.getUriString();
            if (text != null) {
                Uri parse = Uri.parse(text);
                NonNullChecks.checkExpression(parse, "parse(this)");
                Context requireContext = fragment.requireContext();
                NonNullChecks.checkExpression(requireContext, "requireContext()");
                // Only this one item's URI is passed to ShareHelper.
                ShareHelper.share(requireContext, ListFactory.listOf(parse));
            }
        }
    }


}
