/*
 * Binds a layout whose single mapped view is the RecyclerView kept by RecyclerBinding. There are
 * no variables, so the dirty state is one full-refresh bit that executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class ListItemBinding extends RecyclerBinding {
    public long dirtyFlags;

    public ListItemBinding(@NonNull View view) {
        // The one mapped slot, index 0, is cast to RecyclerView and passed to RecyclerBinding,
        // which stores it as recyclerView.
        super(view, (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the pending full refresh.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // No variable is stored, and every id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only clears the pending bit.
            this.dirtyFlags = 0L;
        }
    }
}
