/*
 * Binds a layout with a ViewPager and a StateNetworkView inside a root FrameLayout, but binds no
 * data. It only locates the views and keeps the dirty-flag bookkeeping that ViewDataBinding
 * expects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ji.common.ui.StateNetworkView;

import timewarp.scan.video.timewarpscan.R;

public final class StateViewPagerBinding extends FrameBaseBinding3 {

    /**
     * The view pager and the error view have no binding tags, so they are found by id in slots 1
     * and 2; slot 0 is the tagged root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.errorNetworkView, 2);
    }

    @NonNull
    public final FrameLayout rootFrame;
    public long dirtyFlags;

    public StateViewPagerBinding(@NonNull View rootView) {
        super(rootView);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 3, null, StateViewPagerBinding.viewIdMap);
        StateNetworkView errorNetworkView = (StateNetworkView) bindings[2];
        ViewPager viewPager = (ViewPager) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag, and it marks the initial pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no bound variables there is nothing to apply; the pass only clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts every variable id and stores nothing, so the caller treats any variable as handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * No fields are observed, so no change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        return false;
    }
}
