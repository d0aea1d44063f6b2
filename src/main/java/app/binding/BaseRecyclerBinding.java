/*
 * Binding base with no observed fields; both constructors pass zero observable slots, one with an
 * optional binding component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public BaseRecyclerBinding(View _root) {
        super((Object) null, _root, 0);
    }

    public BaseRecyclerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
