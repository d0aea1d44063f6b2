/*
 * Binds a layout whose only bound view is a ViewPager2 and that has no variables; the constructor
 * tags the root with this binding and marks a full rebind, and executeBindings only clears that
 * bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import timewarp.scan.video.timewarpscan.R;

public final class PagerItemBinding extends PagerBinding   {

    public long mDirtyFlags = -1;
    public PagerItemBinding(@NonNull View root) {
        // Slot 0 of the one-slot array is cast to ViewPager2 inside the super call, so the pager
        // is mapped before the parent constructor runs and a view of another type throws there.
        super(root, (ViewPager2) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        // Every variable id is reported as set while no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
