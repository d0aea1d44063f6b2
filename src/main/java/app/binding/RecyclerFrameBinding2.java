/*
 * Binding for a frame that wraps a RecyclerView. It takes two variables, a WelreRioViewModel and a
 * WelreRioFragment, without binding either to a view. The RecyclerView is looked up by id only to
 * check its type. Bit 4 marks a full rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.welrerio.WelreRioViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import timewarp.scan.video.timewarpscan.R;

public final class RecyclerFrameBinding2
        extends FrameBaseBinding3 {
    /**
     * recyclerView is found by id and sits in slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 4 is the only bit this class ever sets.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerFrameBinding2(@NonNull View rootView) {
        super(rootView);
        // Slot 0 is the root frame and slot 1 is the RecyclerView.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 2, null, sViewsWithIds);
        // Checked for its type only; the view has no field.
        RecyclerView recyclerView = (RecyclerView) objArr[1];
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, here only ever 4, counts as pending until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Both variables are accepted but not bound by this layout.
        if (11 == variableId) {
            // The cast still throws ClassCastException when a value of another type is passed for
            // id 11; the same holds for id 3 below. Other ids return false.
            WelreRioViewModel viewModel = (WelreRioViewModel) variable;
        } else if (3 == variableId) {
            WelreRioFragment fragment = (WelreRioFragment) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
