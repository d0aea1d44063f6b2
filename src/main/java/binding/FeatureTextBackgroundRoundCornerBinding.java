package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

/**
 * Data binding of layout fragment_feature_text_background_round_corner: it binds no values (TextBackgroundRoundCornerFragmentEditor looks its views up by id);
 * the variables the screen's base sets (view model, fragment) are accepted and not used.
 */
public final class FeatureTextBackgroundRoundCornerBinding extends ViewDataBinding {

    public FeatureTextBackgroundRoundCornerBinding(@NonNull View root) {
        super(null, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
