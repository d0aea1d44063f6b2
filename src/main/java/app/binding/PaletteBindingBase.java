/*
 * palette and visible are nullable public fields set from outside without change notification; the
 * base passes no component and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ColorPalette;

/**
 * Base of the colour palette row's binding: the bound palette and its badge's visibility flag.
 */
public abstract class PaletteBindingBase extends ViewDataBinding {
    @Nullable
    public ColorPalette palette;
    @Nullable
    public Boolean visible;

    protected PaletteBindingBase(View root) {
        super(null, root, 0);
    }
}
