/*
 * Concrete binding for a layout whose single mapped view is a RecyclerView. With no variables or
 * observables, its one dirty bit only tracks whether a rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class RecyclerListBinding extends RecyclerBaseBinding2 {

    public long dirtyFlags = -1;


    public RecyclerListBinding(@NonNull View root) {
        // One slot is requested; slot 0 is the RecyclerView handed to the base class.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RecyclerListBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[0]);

        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and no value is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to update, so the pass only clears the pending flag.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }
}
