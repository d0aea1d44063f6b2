/*
 * Gives the colour palette layout a binding that only tags its root, adding nothing to
 * RootOnlyBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Data binding of layout fragment_feature_text_color_palette (TextColorPaletteFragmentEditor): it binds no values. */
public final class FeatureTextColorPaletteBinding extends RootOnlyBinding {

    public FeatureTextColorPaletteBinding(@NonNull View root) {
        super(root);
    }
}
