/*
 * Abstract binding holding one ItemView plus an enabled flag and a Feature item state, with no
 * observed fields and no binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jibase.view.ItemView;

import app.feature.Feature;

public abstract class ItemViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemView itemView;
    // variables
    public Boolean enabled;
    public Feature itemState;

    public ItemViewBinding(View view, ItemView itemView) {
        super(null, view, 0);
        this.itemView = itemView;
    }
}
