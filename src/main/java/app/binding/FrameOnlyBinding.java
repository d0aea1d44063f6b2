/*
 * Binds a layout that has only a frame view and no variables, so the binding methods just set and
 * clear a single full-refresh bit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class FrameOnlyBinding extends FrameBaseBinding3 {
    @NonNull
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    public FrameOnlyBinding(@NonNull View view) {
        // One slot is mapped: index 0, the frame.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private FrameOnlyBinding(View view, Object[] bindings) {
        super(null, view);
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only dirty bit and marks a full refresh.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is stored here, and every variable id is reported as handled.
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
        // No view value depends on a variable, so running the bindings only clears the pending
        // bit, which makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
