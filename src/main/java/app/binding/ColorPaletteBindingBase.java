/*
 * Abstract binding base holding the palette and visible variables, with no binding component and
 * no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ColorPalette;

public abstract class ColorPaletteBindingBase extends ViewDataBinding {

    // variables
    public ColorPalette palette;
    public Boolean visible;

    public ColorPaletteBindingBase(View root) {
        super(null, root, 0);
    }
}
