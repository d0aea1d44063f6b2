/*
 * Binding for a layout made of one FrameLayout with no variables. It tags the root view, and its
 * dirty state is set and cleared without touching any view. setVariable takes no action and
 * returns true whatever id it gets.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class SingleFrameBinding extends BaseRecyclerBinding {

    @NonNull
    public final FrameLayout mRoot;

    public long mDirtyFlags = -1L;

    public SingleFrameBinding(@NonNull View root) {
        // The single slot is the root FrameLayout, located by its tag, so no map is needed.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SingleFrameBinding(@NonNull View root, Object[] bindings) {
        super(null, root);

        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // The full-rebind bit makes hasPendingBindings report true until the first
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all this method does, and afterwards hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
