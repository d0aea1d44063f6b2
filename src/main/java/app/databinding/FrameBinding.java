/*
 * Binding for a layout whose only resolved view is a FrameLayout, with no variables or bound
 * expressions. The dirty flag only tells the framework that a pass is pending. invalidateAll and
 * the constructor set it to 1, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class FrameBinding extends BaseFrameBinding {

    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FrameBinding(@NonNull View root) {
        // One slot, the frame, is found by its binding tag; the tag is then cleared and this
        // binding is registered on the root.
        super(root, (FrameLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
