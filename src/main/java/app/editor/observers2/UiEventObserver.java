/*
 * Observes a string LiveData and shows each message as a short toast on the editor activity.
 */
package app.editor.observers2;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

/**
 * Shows the editor view model's messages (EditorViewModel.uiEvent) as a toast; kind 0 is the
 * EditorActivity, the only kind there is.
 */
public final class UiEventObserver implements Observer<String> {
    public final EditorActivity activity;
    public final int kind;

    public UiEventObserver(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String message) {
        // A blank message (or the null of a cleared event) shows nothing.
        if (message != null && !message.trim().isEmpty() && !activity.isFinishing()) {
            // Nothing is shown while the activity is finishing. A message that trims to empty is
            // also skipped.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
