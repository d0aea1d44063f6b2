/*
 * Binds a navigation layout whose tab layout and sticker-layers frame are found by id rather than
 * by binding tags. The frame goes to the parent constructor and the tab layout is only cast. The
 * view model and fragment variables are cast on set but not stored, so executeBindings only clears
 * the full-rebind bit 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.view.state.StateHolder;
import com.albevio.piceditor.photoeffect.ui.editor.feature.nav.NavFeatureFragment;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import timewarp.scan.video.timewarpscan.R;

public final class TabLayoutBinding extends FrameBaseBinding   {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.flStickerLayers, 2);
    }
    public long mDirtyFlags = -1;
    public TabLayoutBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // The bound views are resolved before the super constructor runs.
    private TabLayoutBinding(View root, Object[] bindings) {
        // The view in slot 2 must be a FrameLayout, and it reaches the parent in the super call,
        // before any other statement.
        super(root, (FrameLayout) bindings[2]);
        ITabLayout tabLayout = (ITabLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Ids 11 and 3 are accepted after a cast that throws ClassCastException on a wrong type;
        // other ids return false.
        if (11 == variableId) {
            StateHolder stateHolder = (StateHolder) viewModel;
        }
        else if (3 == variableId) {
            NavFeatureFragment fragment = (NavFeatureFragment) viewModel;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
