/*
 * Base binding that carries a UriItem field for its subclasses and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.UriItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public UriItem item;

    public ItemBaseBinding(View _root) {
        super(null, _root, 0);
    }
}
