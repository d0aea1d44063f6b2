/*
 * Keeps the recycler view handed in by the subclass as a final field; no component and zero
 * observed fields go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the bindings whose layout is a single list: the recycler view (the root).
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ListBindingBase(View root, RecyclerView recyclerView) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }
}
