/*
 * Binds a single FrameLayout with no variables or expressions. executeBindings only clears the
 * dirty flags, and setVariable returns true for every id without storing anything.
 * hasPendingBindings is therefore true only between an invalidation and the next executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class SingleFrameBinding3 extends FrameBaseBinding3 {
    public long dirtyFlags = -1;

    @NonNull
    public final FrameLayout frame;

    public SingleFrameBinding3(@NonNull View bindingComponent) {
        // Java requires the superclass call first, so the views are mapped afterwards from the
        // same root.
        super(null, bindingComponent);
        final Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 1, null, null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until the first pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id is reported as accepted, yet the value is discarded.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
