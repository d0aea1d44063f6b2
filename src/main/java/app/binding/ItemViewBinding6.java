/*
 * Holds a FrameLayout root with one inner ItemView and binds no data. Its only dirty bit is the
 * full-rebind bit, and executeBindings simply clears it, so a pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jibase.view.ItemView;

import timewarp.scan.video.timewarpscan.R;

public final class ItemViewBinding6 extends BaseRecyclerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view, 1);
    }

    public ItemViewBinding6(@NonNull View rootView) {
        super(rootView);
        // There are two slots: the root FrameLayout in slot 0 and the ItemView in slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 2, null, sViewsWithIds);
        ItemView itemView = (ItemView)bindings[1];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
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
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so callers are told that any
        // variable was set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false after the pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
