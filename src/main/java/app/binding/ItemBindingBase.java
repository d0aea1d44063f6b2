/*
 * Abstract binding base that holds the visible flag and the ResolutionPreset item variables for
 * subclasses to bind, with no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.ResolutionPreset;

public abstract class ItemBindingBase
        extends ViewDataBinding {
    public Boolean visible;
    public ResolutionPreset item;

    public ItemBindingBase(View view) {
        super(null, view, 0);
    }
}
