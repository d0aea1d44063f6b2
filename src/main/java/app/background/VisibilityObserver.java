/*
 * Observer that drives an ElriTecActivity's renderer from a Boolean. Each emission dismisses it,
 * and true then shows it again through the support FragmentManager with a null tag.
 */
package app.background;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;

import checks.NonNullChecks;

public final class VisibilityObserver implements Observer {
    public final ElriTecActivity activity;

    public VisibilityObserver(ElriTecActivity elriTecActivity) {
        this.activity = elriTecActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ElriTecActivity this$0 = this.activity;
        Boolean isShow = (Boolean) obj;
        ElriTecActivity.Companion companion = ElriTecActivity.Companion;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        // The dismiss comes before the null check, so even a null emission dismisses before
        // throwing. Showing on true therefore always starts from a dismissed state.
        this$0.getRenderer().dismissSafely();
        NonNullChecks.checkValueNotNull(isShow, "isShow");
        // false stops after the dismiss, leaving the renderer hidden.
        if (isShow.booleanValue()) {
            this$0.getRenderer().showSafely(this$0.getSupportFragmentManager(), null);
        }
    }
}
