/*
 * Gives the decorators layout a binding that only tags its root, adding nothing to
 * RootOnlyBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Data binding of layout fragment_feature_decorators (DecorationsFragment): it binds no values. */
public final class FeatureDecoratorsBinding extends RootOnlyBinding {

    public FeatureDecoratorsBinding(@NonNull View root) {
        super(root);
    }
}
