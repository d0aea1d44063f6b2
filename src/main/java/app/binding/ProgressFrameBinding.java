/*
 * Binding for a frame that contains a progress animation view and has no bound variables. The
 * animation view is found by id and only type-checked. Bit 1 means a full rebind, and
 * executeBindings only clears it because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ProgressView;

import timewarp.scan.video.timewarpscan.R;

public final class ProgressFrameBinding
        extends FrameBaseBinding3 {
    /**
     * animation_view goes to slot 1, found by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;

    static {
        sViewsWithIds.put(R.id.animation_view, 1);
    }

    public ProgressFrameBinding(@NonNull View rootView) {
        super(rootView);
        // There are two slots: 0 is the root frame and 1 is the progress view.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 2, null, sViewsWithIds);
        // Checked for its type only; the view has no field.
        ProgressView progressView = (ProgressView) objArr[1];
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
     * No observed fields exist, so no field change is ever handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    /**
     * Any variable id is reported as handled, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
