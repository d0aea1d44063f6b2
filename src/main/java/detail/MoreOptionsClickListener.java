/*
 * Routes a click by kind to one of two fragments. Kind 0 casts the host to ItemDetailFragment and
 * navigates back from it. Any other kind casts it to WaterfallFragment, records option 3 as
 * selected on its scan view model and toggles the more-options panel.
 */
package detail;

import android.view.View;
import android.widget.LinearLayout;

import app.dialog2.BaseFragment;
import navigation.FragmentNavigation;
import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseFragment host;

    public MoreOptionsClickListener(BaseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                // Casting fails if kind 0 is paired with a host that is not an ItemDetailFragment.
                ItemDetailFragment host = (ItemDetailFragment) this.host;
                int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
                NonNullChecks.checkParameter(host, "this$0");
                FragmentNavigation.navigateBack(host);
                break;
            default:
                WaterfallFragment fragment = (WaterfallFragment) this.host;
                int INITIAL_STATE = WaterfallFragment.INITIAL_STATE;
                NonNullChecks.checkParameter(fragment, "this$0");
                // Stores the selection before toggling the panel.
                fragment.getScanViewModel().selectedOption = 3;
                LinearLayout llMoreOption = (LinearLayout) fragment.findViewCached(R.id.llMoreOption);
                NonNullChecks.checkExpression(llMoreOption, "llMoreOption");
                fragment.toggleMoreOption(llMoreOption);
                break;
        }
    }


}
