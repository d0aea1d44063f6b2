/*
 * Handles a click for one of two fragments, chosen by kind. Kind 0 opens a rename dialog for the
 * current item on an ItemDetailFragment: the dialog gets the item's name under
 * "extrasTransitionData" and a RenameCallback for that fragment, and is shown once on the child
 * fragment manager. Any other kind syncs the waterfall fragment's line-speed seek bar with the
 * stored speed and then toggles that panel. With no current item, kind 0 does nothing.
 */
package detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import kotlin.math.MathKt;
import androidx.fragment.app.FragmentManager;

import app.dialog2.BaseFragment;
import app.ui.RenameDialog;
import androidx.core.os.BundleKt;
import app.media.MediaItem;
import checks.NonNullChecks;
import kotlin.Pair;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class SpeedPanelClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseFragment host;

    public SpeedPanelClickListener(BaseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.host;
                int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
                NonNullChecks.checkParameter(itemDetailFragment, "this$0");
                MediaItem itemDetail = itemDetailFragment.getItemViewModel().getTransitionData();
                if (itemDetail != null) {
                    String text = itemDetail.getName();
                    NonNullChecks.checkParameter(text, "name");
                    RenameDialog renameDialog = new RenameDialog();
                    renameDialog.setArguments(BundleKt.bundleOf(new Pair<>("extrasTransitionData", text)));
                    renameDialog.setCallback(new RenameCallback(itemDetailFragment));
                    FragmentManager childFragmentManager = itemDetailFragment.getChildFragmentManager();
                    NonNullChecks.checkExpression(childFragmentManager, "childFragmentManager");
                    // Shown on the child fragment manager, so the dialog is tied to this fragment
                    // rather than the activity.
                    renameDialog.showOnce(childFragmentManager);
                }
                break;
            default:
                WaterfallFragment waterfallFragment = (WaterfallFragment) this.host;
                int INITIAL_STATE = WaterfallFragment.INITIAL_STATE;
                NonNullChecks.checkParameter(waterfallFragment, "this$0");
                // Maps lineSpeed onto a 0–100 scale with (speed − 5000) × 100 / 15000, rounded.
                // For example, 12500 gives 7500 × 100 / 15000 = 50, 5000 gives 0 and 20000 gives
                // 100.
                View skLineSpeed = waterfallFragment.findViewCached(R.id.skLineSpeed);
                ((SeekBar) (skLineSpeed)).setProgress(MathKt.roundToInt((waterfallFragment.getScanViewModel().lineSpeed - 5000.0f) * 100.0f / 15000.0f));
                LinearLayout llLineSpeed = (LinearLayout) waterfallFragment.findViewCached(R.id.llLineSpeed);
                NonNullChecks.checkExpression(llLineSpeed, "llLineSpeed");
                // The seek bar is updated before the panel is toggled.
                waterfallFragment.toggleMoreOption(llLineSpeed);
                break;
        }
    }





}
