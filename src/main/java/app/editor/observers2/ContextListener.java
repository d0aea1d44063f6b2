/*
 * Runs dependency injection into the editor activity the first time a context becomes available.
 * The injected flag is set before injecting, so later context callbacks return early and injection
 * happens only once per activity.
 */
package app.editor.observers2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

public final class ContextListener implements OnContextAvailableListener {

    public final EditorBaseActivity owner;

    public ContextListener(EditorBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        EditorBaseActivity owner = this.owner;
        if (owner.injected) return;

        owner.injected = true;
        InjectCallback injector = (InjectCallback) owner.generatedComponent();
        EditorActivity activity = (EditorActivity) owner;
        injector.inject();
    }
}
