/*
 * LiveData observer that turns a signal into a refresh, chosen by kind: 0 makes a
 * BackgroundFrameFragment reload its frames, and any other kind makes a TextFontsFragmentEditor
 * scroll to its current font. In both branches the observed value is cast but not otherwise read.
 */
package app.background.frame;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.ui.fragment.BaseEditorFragment;

import events.UiEvent;

import checks.NonNullChecks;

public final class FragmentObserver implements Observer<Object> {
    public final int kind;
    public final BaseEditorFragment target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                BackgroundFrameFragment f = (BackgroundFrameFragment) this.target;
                Boolean it = (Boolean) o;
                int i = BackgroundFrameFragment.defaultPage;
                NonNullChecks.checkParameter(f, "this$0");
                // Every emitted Boolean, true or false, triggers loadFrames(false); the value does
                // not choose the argument.
                f.loadFrames(false);
                break;
            default:
                TextFontsFragmentEditor this$0 = (TextFontsFragmentEditor) this.target;
                UiEvent event = (UiEvent) o;
                int flag = TextFontsFragmentEditor.initialFlag;
                NonNullChecks.checkParameter(this$0, "this$0");
                // Any UiEvent, whatever its content, leads to the same scroll.
                this$0.scrollToCurrentFont();
                break;
        }
    }

    public FragmentObserver(BaseEditorFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
