/*
 * A single LiveData observer for editor fragments whose mode picks the reaction. Mode 0 applies a
 * finished bitmap export to the selected BitmapSticker and closes the editor. Mode 1 refreshes a
 * BorderFragment's selection whatever the value, and any other mode shows or hides a progress
 * dialog on a BaseFeatureFragment. The owner passed in must be the fragment type its mode casts
 * to.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog.confirm.ProgressDialogFragment;

import app.sticker.BitmapSticker;

import app.ui.feature.BaseFeatureFragment;

import app.ui.fragment.BaseEditorFragment;

import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BitmapEditorFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;

import toast.ToastUtil;

import timewarp.scan.video.timewarpscan.R;

public final class FragmentStateObserver implements Observer<Object> {

    // Selects which fragment callback this observer runs.
    /** The tag of the progress dialog the default kind shows on the feature screen. */
    private static final String PROGRESS_TAG = "featureProgress";

    public final int mode;
    public final BaseEditorFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                {
                    BitmapEditorFragment editorFragment = (BitmapEditorFragment) this.owner;
                    BitmapEditorViewModel.ExportState result = (BitmapEditorViewModel.ExportState) obj;
                    // Any state other than Success, such as Idle, shows the unknown-error toast.
                    if (result instanceof BitmapEditorViewModel.ExportState.Success) {
                        Object selected = editorFragment.getActivityViewModel().getSelectedSticker().getValue();
                        BitmapSticker sticker;
                        if (selected instanceof BitmapSticker) {
                            sticker = (BitmapSticker) selected;
                        } else {
                            sticker = null;
                        }
                        // With no BitmapSticker selected, the Success is dropped and the editor
                        // stays open.
                        if (sticker != null) {
                            BitmapEditorViewModel.ExportState.Success success = (BitmapEditorViewModel.ExportState.Success) result;
                            // The image path, the bitmap and the possibly null border bitmap all
                            // come from one Success. The editor closes only after the sticker is
                            // invalidated.
                            sticker.setImage(success.getImageFilePath(), success.getBitmap(), success.getBorderBitmap());
                            editorFragment.getActivityViewModel().invalidateSticker();
                            editorFragment.closeEditor();
                        }
                    } else {
                        Context context = editorFragment.requireContext();
                        String string = editorFragment.getString(R.string.unknown_error_occurred);
                        ToastUtil.show(context, string);
                    }
                    return;
                }
            case 1:
                {
                    BorderFragment borderFragment = (BorderFragment) this.owner;
                    // The emitted value is ignored; each emission serves only as a signal.
                    borderFragment.refreshSelection();
                    return;
                }
            default:
                {
                    BaseFeatureFragment featureFragment = (BaseFeatureFragment) this.owner;
                    // The value must be a non-null Boolean, since it is unboxed below.
                    Boolean show = (Boolean) obj;
                    FragmentManager childFragmentManager = featureFragment.getChildFragmentManager();
                    // Any existing dialog under the tag is dismissed first, so a true value
                    // replaces it with a fresh dialog and false only hides it.
                    Fragment current = childFragmentManager.findFragmentByTag(PROGRESS_TAG);
                    if (current instanceof ProgressDialogFragment) {
                        ((ProgressDialogFragment) current).dismissIfShowing();
                    }
                    if (show) {
                        // The dialog is shown under a tag, so the next emission finds and dismisses it.
                        new ProgressDialogFragment().show(childFragmentManager, PROGRESS_TAG);
                    }
                    return;
                }
        }
    }

    public FragmentStateObserver(BaseEditorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
