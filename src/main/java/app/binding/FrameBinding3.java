/*
 * Binding for a layout that has only a root frame and no bound variables. Its single dirty bit, 1,
 * means a full rebind; the constructor and invalidateAll set it. executeBindings only clears it,
 * because there is nothing to update.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class FrameBinding3
        extends FrameBaseBinding3 {
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;

    public FrameBinding3(@NonNull View rootView) {
        super(null, rootView);
        // There is one binding-tagged view, the root frame, at index 0.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 1, null, null);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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

    /**
     * Every variable id is reported as handled, and the value is not stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
