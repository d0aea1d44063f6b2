/*
 * Shares the current item's file. The fragment's transition data supplies a URI string, which is
 * parsed and passed to ShareHelper as a one-element list. Nothing happens when there is no item or
 * no URI.
 */
package detail;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.media.MediaItem;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import sharing.ShareHelper;

import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;

public final class OpenFileClickListener implements View.OnClickListener {

    public final ItemDetailFragment fragment;

    public OpenFileClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ItemDetailFragment fragment = this.fragment;
        int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaItem itemDetail = fragment.getItemViewModel().getTransitionData();
        if (itemDetail != null) {
            String text = itemDetail.getUriString();
            if (text != null) {
                Uri parse = Uri.parse(text);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A singleton list is used because the share helper takes a list of URIs, even for
                // one file.
                ShareHelper.share(requireContext, Collections.singletonList(parse));
            }
        }
    }


}
