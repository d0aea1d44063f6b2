/*
 * Binds the search toolbar layout without any data: it maps seven views, passes the root
 * LinearLayout and the search frame to the base, and its bindings only reset the dirty flag. The
 * one accepted variable, id 3, is cast to ExpandItemsDialog and reported as set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.dialog.ExpandItemsDialog;

import com.albevio.piceditor.photoeffect.view.ProgressView;

import timewarp.scan.video.timewarpscan.R;

public final class SearchToolbarBinding extends ContainerBindingBase {

    /**
     * Gives the untagged toolbar, title, search frame, edit field, list and progress view slots 1
     * to 6; slot 0 is the tagged root.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.toolbarTitle, 2);
        viewIds.put(R.id.flSearch, 3);
        viewIds.put(R.id.editSearch, 4);
        viewIds.put(R.id.recyclerView, 5);
        viewIds.put(R.id.progress, 6);
    }

    /**
     * Bit 2 marks a full rebind; no other bit is set anywhere in this class.
     */
    public long mDirtyFlags = -1L;

    public SearchToolbarBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
    }

    private SearchToolbarBinding(View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 3 the search frame.
        super(root, (LinearLayout) bindings[0], (FrameLayout) bindings[3]);
        AppCompatEditText editSearch = (AppCompatEditText) bindings[4];
        ProgressView progress = (ProgressView) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[1];
        TextView toolbarTitle = (TextView) bindings[2];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // A value of another type fails this cast with ClassCastException; null passes.
            ExpandItemsDialog dialog = (ExpandItemsDialog) variable;
        } else {
            // Unknown ids return false, so a caller can tell the variable is not part of this
            // layout.
            return false;
        }
        return true;
    }

}
