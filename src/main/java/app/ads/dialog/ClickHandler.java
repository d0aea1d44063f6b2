/*
 * Runs one of three click actions, chosen by the integer passed at construction, and casts the
 * stored target to the type that action needs. Type 0 dismisses a native interstitial dialog. Type
 * 1 opens a delete-files confirmation for an item detail fragment. Every other value opens the
 * premium screen from a waterfall fragment. Each branch checks its target for null before using
 * it, and a target whose type does not match the branch fails with a ClassCastException when
 * clicked, not at construction.
 */
package app.ads.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import go.app.sdk.ads.admob.dialog.NativeInterDialog;

import detail.ProgressStartAction;

import checks.NonNullChecks;

import android.app.Dialog;

import app.dialog2.ConfirmDialog;

import app.dialog.BaseDialog;

import app.ui.PremiumFragment;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 and 1 have their own case, so any other value, for
     * example 2 or -1, falls through to the premium branch.
     */
    public final int type;

    /**
     * Object the chosen branch acts on; its runtime type must match the cast done by the branch
     * that type selects.
     */
    public final Object target;

    public ClickHandler(Object target, int i10) {
        this.type = i10;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                NativeInterDialog interDialog = (NativeInterDialog) target;
                Dialog compatDialog = interDialog;
                NonNullChecks.checkNotNullParameter(compatDialog, "this$0");
                compatDialog.dismiss();
                return;
            }
            case 1: {
                ItemDetailFragment detailFragment = (ItemDetailFragment) target;
                int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
                NonNullChecks.checkNotNullParameter(detailFragment, "this$0");
                Context context = detailFragment.requireContext();
                NonNullChecks.checkNotNullExpressionValue(context, "requireContext()");
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
                builder.setTitle(R.string.delete_files);
                builder.setMessage(R.string.message_confirm_delete);
                builder.setConfirmText(R.string.delete);
                builder.setShowClose(true);
                // Confirming runs a ProgressStartAction bound to this same fragment, so the work
                // acts on the fragment that opened the dialog.
                builder.setListener(new ProgressStartAction(detailFragment));
                BaseDialog dialog = builder.build();
                FragmentManager fragmentManager = detailFragment.getChildFragmentManager();
                NonNullChecks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                // Showing through the child fragment manager ties the dialog to this fragment's
                // lifecycle rather than the activity's; the premium branch below does the same.
                dialog.showOnce(fragmentManager);
                return;
            }
            default: {
                WaterfallFragment fragment = (WaterfallFragment) target;
                int initialState = WaterfallFragment.INITIAL_STATE;
                NonNullChecks.checkNotNullParameter(fragment, "this$0");
                BaseDialog dialog = new PremiumFragment();
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                NonNullChecks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                dialog.showOnce(fragmentManager);
                return;
            }
        }
    }
}
