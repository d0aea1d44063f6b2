/*
 * Gives the perspective layout a binding that only tags its root, adding nothing to
 * RootOnlyBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Data binding of layout fragment_feature_background_perspective (BackgroundPerspectiveFragment): it binds no values. */
public final class FeaturePerspectiveBinding extends RootOnlyBinding {

    public FeaturePerspectiveBinding(@NonNull View root) {
        super(root);
    }
}
