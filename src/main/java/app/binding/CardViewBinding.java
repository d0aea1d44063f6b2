/*
 * Binds a layout whose only view is a root CardView and which has no variables or observed fields,
 * so binding only clears the pending flag. The constructor sets bit 0x1, executeBindings clears it
 * and invalidateAll sets it again, which is all that hasPendingBindings reports.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import timewarp.scan.video.timewarpscan.R;

public final class CardViewBinding extends BaseRecyclerBinding {

    public long mDirtyFlags = -1L;

    public CardViewBinding(@NonNull View root) {
        // One slot, read as the CardView root; no id map is needed.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private CardViewBinding(@NonNull View root, Object[] bindings) {
        super(null, root);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, though nothing is stored.
        return true;
    }
}
