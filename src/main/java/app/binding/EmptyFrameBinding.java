/*
 * Binds a single FrameLayout with no variables and no observed data, so each rebind only clears
 * the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class EmptyFrameBinding extends BaseRecyclerBinding {

    /**
     * Bit 1 means a full rebind is pending; the constructor replaces the -1 start value with 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout root;

    public EmptyFrameBinding(@NonNull View root) {
        // Maps one view slot; slot 0 is the root FrameLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyFrameBinding(View root, Object[] bindings) {
        super(null, root);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, where it can be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, though nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }
}
