/*
 * Uses kind to choose between two handlers. Kind 0 reports whether a campaign was already
 * impressed, and any other kind answers a state-restore error on an EditorActivity with a blocking
 * dialog. The target is cast inside each branch, so it must match the kind.
 */
package app.effects;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialog;
import app.dialog.confirm.ConfirmDialogFragment;
import app.editor.observers2.FinishAction;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import timewarp.scan.video.timewarpscan.R;

public final class RestoreErrorConsumer implements po.b_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                bf.b_2 campaign = (bf.b_2) this.target;
                Boolean bool = (Boolean) obj;
                // The id comes from B() when a0.k0_2.a matches 1 and from w() when it matches 2;
                // any other value reports nothing.
                if (a0.k0_2.a(campaign.y(), 1)) {
                    // String.format fills in the campaign id and then the Boolean, so a null
                    // Boolean prints as null.
                    b1.k_2.j(String.format("Already impressed campaign %s ? : %s", campaign.B().w(), bool));
                    return;
                } else if (a0.k0_2.a(campaign.y(), 2)) {
                    b1.k_2.j(String.format("Already impressed experiment %s ? : %s", campaign.w().w(), bool));
                    return;
                } else {
                    return;
                }
            }
            default: {
                EditorActivity editorActivity = (EditorActivity) this.target;
                Throwable th = (Throwable) obj;
                EditorActivity.Companion intentFactory = EditorActivity.Companion;
                lq.i_2.f(editorActivity, "this$0");
                th.getMessage();
                // No dialog is built once the activity is finishing.
                if (!editorActivity.isFinishing()) {
                    ConfirmDialogFragment.ConfirmDialogBuilder confirmDialogBuilder = ConfirmDialogFragment.BUILDER_FACTORY.create(editorActivity);
                    confirmDialogBuilder.setTitle(R.string.error_restore_state_title);
                    confirmDialogBuilder.setMessage(R.string.error_restore_state_message);
                    confirmDialogBuilder.setConfirmText(R.string.dlg_ok);
                    // The cancel button is hidden and cancelable is false, which leaves confirm,
                    // handled by FinishAction, as the dialog's response.
                    confirmDialogBuilder.showCancelButton = false;
                    confirmDialogBuilder.cancelable = false;
                    confirmDialogBuilder.listener = new FinishAction(editorActivity);
                    BaseDialog baseDialog = confirmDialogBuilder.build();
                    FragmentManager supportFragmentManager = editorActivity.getSupportFragmentManager();
                    lq.i_2.e(supportFragmentManager, "supportFragmentManager");
                    baseDialog.showOnce(supportFragmentManager);
                    return;
                }
                return;
            }
        }
    }

    public RestoreErrorConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
