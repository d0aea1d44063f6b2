/*
 * Binds a layout holding a tab bar and a frame group to its view fields. It has no binding
 * expressions, so each rebind only clears the dirty flags. The constructor maps the three tagged
 * views, hands the frame group to the base class and queues a first rebind by setting bit 0x4,
 * which invalidateAll sets again later. Variables 11 and 3 are accepted without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import timewarp.scan.video.timewarpscan.R;

public final class BackgroundFilterBinding extends FrameBaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Bit mask of pending work; the constructor replaces the -1 start value with 0x4 before
     * calling requestRebind.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 1);
        viewIds.put(R.id.flGroup, 2);
    }

    public BackgroundFilterBinding(@NonNull View root) {
        // Three slots: index 0 is the root layout, and viewIds places the tab layout at 1 and the
        // frame group at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private BackgroundFilterBinding(View root, Object[] bindings) {
        super(root, ((FrameLayout) bindings[2]));
        ITabLayout tabLayout2 = (ITabLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (BackgroundFilterBinding.this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (BackgroundFilterBinding.this) {
            mDirtyFlags = 0;
        }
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
        synchronized (BackgroundFilterBinding.this) {
            // True from construction or invalidateAll until executeBindings runs and zeroes the
            // mask.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            case 11:
                return true;
            case 3:
                BackgroundFilterFragmentEditor editor = (BackgroundFilterFragmentEditor) value;
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
