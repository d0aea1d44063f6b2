/*
 * Observer that reads the Size from each emitted AspectRatioResult. It passes its width and
 * height, together with the ElriTecActivity's editor view, to t_2.g.
 */
package app.background;

import android.util.Size;

import androidx.lifecycle.Observer;
import androidx.navigation.t_2;

import aspect.AspectRatioResult;

import com.fit.ElriTecEditorView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;

import timewarp.scan.video.timewarpscan.R;

import checks.NonNullChecks;

public final class SizeObserver implements Observer {
    public final ElriTecActivity activity;

    public SizeObserver(ElriTecActivity elriTecActivity) {
        this.activity = elriTecActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ElriTecActivity this$0 = this.activity;
        AspectRatioResult it = (AspectRatioResult) obj;
        ElriTecActivity.Companion companion = ElriTecActivity.Companion;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        // A null emission throws NullPointerException on this read, before the editor view is
        // looked up.
        Size canvasSize = it.size;
        ElriTecEditorView elriTecEditorView = (ElriTecEditorView) this$0.findCachedViewById(R.id.editorView);
        NonNullChecks.checkValueNotNull(elriTecEditorView, "editorView");
        // The width and height come straight from the Size with no scaling or clamping applied
        // here.
        t_2.g(elriTecEditorView, canvasSize.getWidth(), canvasSize.getHeight());
    }
}
