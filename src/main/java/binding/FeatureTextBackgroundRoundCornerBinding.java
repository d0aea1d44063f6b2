/*
 * Gives the round-corner layout a binding that only tags its root, adding nothing to
 * RootOnlyBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Data binding of layout fragment_feature_text_background_round_corner (TextBackgroundRoundCornerFragmentEditor): it binds no values. */
public final class FeatureTextBackgroundRoundCornerBinding extends RootOnlyBinding {

    public FeatureTextBackgroundRoundCornerBinding(@NonNull View root) {
        super(root);
    }
}
