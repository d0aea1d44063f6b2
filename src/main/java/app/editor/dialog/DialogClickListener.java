/*
 * A click listener for two dialogs, where kind chooses the behavior. Kind 0 dismisses an
 * ExpandItemsDialog. Any other kind checks the text in a RenameDialog's edit field. A blank name,
 * or one equal to the current name, only shows a short toast and leaves the dialog open. Any other
 * name is passed to the rename callback, if one is set, and the dialog then closes.
 */
package app.editor.dialog;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.dialog.CallbackDialog;

import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

import app.ui.RenameDialog;

import collections.CollectionUtils;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;

    public final CallbackDialog target;

    public DialogClickListener(CallbackDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((ExpandItemsDialog) target).dismissSafely();
                break;
            default:
                RenameDialog dialog = (RenameDialog) target;
                String name = String.valueOf(((TextInputEditText) dialog.findCachedViewById(R.id.edit)).getText());
                if (CollectionUtils.isBlank(name)) {
                    Toast.makeText(dialog.requireContext(), R.string.error_empty_name, Toast.LENGTH_SHORT).show();
                } else if (Objects.equals(name, dialog.getCurrentName())) {
                    Toast.makeText(dialog.requireContext(), R.string.error_same_name, Toast.LENGTH_SHORT).show();
                } else {
                    RenameDialog.RenameListener listener = dialog.getCallback();
                    if (listener != null) {
                        listener.onRename(name);
                    }
                    // The dialog closes even when no listener is registered, and the name is then
                    // dropped.
                    dialog.dismissSafely();
                }
                break;
        }
    }
}
