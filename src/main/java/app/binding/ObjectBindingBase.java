/*
 * Abstract binding base with one untyped value variable; it passes its binding component through
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBindingBase
        extends ViewDataBinding {
    public Object value;

    public ObjectBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
