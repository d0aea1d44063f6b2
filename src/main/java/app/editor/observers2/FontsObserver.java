/*
 * LiveData observer whose kind picks the target. Kind 0 drives the editor's progress dialog from a
 * Boolean. Any other kind loads a list of font items into the fonts fragment's adapter.
 */
package app.editor.observers2;

import androidx.lifecycle.Observer;

import app.dialog.confirm.ProgressDialogFragment;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import ui.items.BaseItem;

import java.util.List;

public final class FontsObserver implements Observer<Object> {

    public final int kind;
    public final Object target;

    public FontsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                observeProgress((EditorActivity) target, (Boolean) value);
                break;
            default:
                observeFonts((TextFontsFragmentEditor) target, (List<BaseItem>) value);
                break;
        }
    }

    private void observeProgress(EditorActivity activity, Boolean show) {
        // Any dialog already stored is dismissed first. A true value therefore replaces it rather
        // than stacking a second dialog, and a false value just closes it.
        ProgressDialogFragment progressDialogFragment = activity.getEditorDialog();
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissIfShowing();
        }
        // The new dialog is stored on the activity before it is shown, so the next update can find
        // and dismiss it.
        if (show) {
            activity.setEditorDialog(new ProgressDialogFragment());
            activity.getEditorDialog().show(activity);
        }
    }

    private void observeFonts(TextFontsFragmentEditor frg, List<BaseItem> baseItems) {
        frg.getAdapter().setItems(baseItems);
    }
}
