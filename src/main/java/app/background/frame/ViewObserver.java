/*
 * Routes two kinds of LiveData values to their screens. A finished frame download is loaded into
 * the editor project, and any other download state becomes a toast. Each brush stroke is drawn
 * onto the AlnoZa view.
 */
package app.background.frame;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.background2.BackgroundFrame;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;

import toast.ToastUtil;

import checks.NonNullChecks;

import app.brush2.BrushStroke;

import timewarp.scan.video.timewarpscan.R;

/**
 * Shared LiveData observer whose behaviour is chosen by kind: 0 treats target as a
 * BackgroundFrameFragment and the value as a download state, any other kind treats target as a
 * AlnoZaActivity and the value as a stroke.
 */
public final class ViewObserver implements Observer<Object> {
    public final int kind;
    /**
     * Cast inside each branch, so it must match the kind given to the constructor.
     */
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                BackgroundFrameFragment f = (BackgroundFrameFragment) this.target;
                BackgroundFrameViewModel.DownloadState it = (BackgroundFrameViewModel.DownloadState) o;
                int i = BackgroundFrameFragment.defaultPage;
                NonNullChecks.checkParameter(f, "this$0");
                if (it instanceof BackgroundFrameViewModel.DownloadState.Success) {
                    // The Success id and path become a BackgroundFrame passed to loadProject with
                    // true; these are the values ImageFileConsumer puts in the event.
                    f.getActivityViewModel().loadProject(new BackgroundFrame(((BackgroundFrameViewModel.DownloadState.Success) it).getId(), ((BackgroundFrameViewModel.DownloadState.Success) it).getImageFilePath()), true);
                } else {
                    // Any state that is not Success, not just an explicit failure, ends in this
                    // generic unknown-error toast.
                    Context requireContext = f.requireContext();
                    NonNullChecks.checkValue(requireContext, "requireContext()");
                    String string = f.getString(R.string.unknown_error_occurred);
                    NonNullChecks.checkValue(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                }
                break;
            default:
                AlnoZaActivity this$0 = (AlnoZaActivity) this.target;
                // Each stroke is passed straight to the cached alnoZaView's applyStroke as it
                // arrives.
                BrushStroke stroke = (BrushStroke) o;
                AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
                NonNullChecks.checkParameter(this$0, "this$0");
                ((AlnoZaView) this$0.findCachedViewById(R.id.alnoZaView)).applyStroke(stroke);
                break;
        }
    }

    public ViewObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
