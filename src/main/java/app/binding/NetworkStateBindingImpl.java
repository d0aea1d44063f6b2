/*
 * Binding for a frame layout that holds a recycler view and a network error view. It binds no
 * expressions, so executeBindings only clears the pending bits. Bit 4 marks a full invalidation,
 * set by the constructor and by invalidateAll, and hasPendingBindings reports true until a pass
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stickers.NetworkItem;
import stickers.NetworkStateItem;
import timewarp.scan.video.timewarpscan.R;

public final class NetworkStateBindingImpl extends BaseRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler view and the error view take slots 1 and 2 of the three-slot array; slot 0
        // is the root frame layout.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.errorNetworkView, 2);
    }
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public NetworkStateBindingImpl(@NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private NetworkStateBindingImpl(android.view.View root, Object[] bindings) {
        super(root
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 11 and 3 are accepted and cast, so a wrong type throws ClassCastException, but neither
     * value is stored; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // both variables are accepted but not used by the layout
        if (11 == variableId) {
            NetworkStateItem view = (NetworkStateItem) variable;
        } else if (3 == variableId) {
            NetworkItem stickers = (NetworkItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
