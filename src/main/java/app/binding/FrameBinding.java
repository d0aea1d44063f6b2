/*
 * Binds a layout whose root FrameLayout has no bound values; the binding only records itself on
 * the root and keeps a dirty flag for the rebind cycle.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class FrameBinding extends BaseRecyclerBinding {

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FrameBinding(@NonNull View root, Object[] bindings) {
        super(null, root);

        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
