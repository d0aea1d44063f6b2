package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import timewarp.scan.video.timewarpscan.R;

/**
 * This layout has no binding expressions; slots 1 and 2 come from the id map only to finish the
 * lookup.
 */
public final class StateViewPagerBinding extends FrameBaseBinding3 {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.Ids.viewPager, 1);
        viewIdMap.put(R.Ids.errorNetworkView, 2);
    }

    @NonNull
    public final FrameLayout rootFrame;
    public long dirtyFlags;

    public StateViewPagerBinding(@NonNull View rootView) {
        super(rootView);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.i(null, rootView, 3, StateViewPagerBinding.viewIdMap);
        StateNetworkView errorNetworkView = (StateNetworkView) bindings[2];
        ViewPager viewPager = (ViewPager) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        rootView.setTag(R.Ids.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the single initial-bind bit; c() just clears it because there is nothing to
            // write to the views.
            this.dirtyFlags = 1;
        }
        l();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean p(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean j(int num, Object obj, int i) {
        return false;
    }
}
