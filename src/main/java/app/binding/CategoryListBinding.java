/*
 * Binds a FrameLayout root with a category list inside it, with no variables or observed fields,
 * so binding only clears the 0x1 pending flag. The constructor and invalidateAll set that flag and
 * request a rebind; executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timewarp.scan.video.timewarpscan.R;

public final class CategoryListBinding extends BaseRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // Puts the list, found by id, into slot 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.recyclerViewCategory, 1);
    }

    public CategoryListBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private CategoryListBinding(@NonNull View root, Object[] bindings) {
        super(root);
        RecyclerView recyclerViewCategory = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is kept under R.id.dataBinding on the
        // next line so it can be found from the view.
        this.mboundView0.setTag(null);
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
        // Accepts any id and returns true, storing nothing.
        return true;
    }
}
