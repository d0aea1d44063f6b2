/*
 * Holds one untyped bound value for subclasses; the component goes to ViewDataBinding unchanged
 * and may be null, and the zero means no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of one bound variable (a list row's model, a screen's fragment): the variable, which each
 * binding casts to its type; no observed fields.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @Nullable
    public Object value;

    protected BaseItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
