/*
 * Concrete binding whose root view is itself the RecyclerView held by the base class. It binds no
 * variables, and executeBindings only clears the single full-rebind bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class RecyclerListBinding2 extends RecyclerBinding2 {
    public long dirtyFlags = -1L;

    public RecyclerListBinding2(@NonNull View rootView) {
        // There is one slot: the root, cast to RecyclerView before the base constructor stores it.
        super(rootView, (RecyclerView)ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag lets hasPendingBindings return false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
