/*
 * Connects a single ItemView to a Feature item and an enabled flag. setVariable sets 0x2 for the
 * item (id 1) and 0x1 for the flag (id 2), and 0x4 requests a full rebind. executeBindings hands
 * each value to its BindingAdapters method only when its bit or the full-rebind bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.feature.Feature;

import binding.BindingAdapters;

import com.jibase.view.ItemView;

import timewarp.scan.video.timewarpscan.R;

public final class ItemViewBinding2 extends ItemViewBinding {

    @NonNull
    public final FrameLayout mRoot;

    /**
     * 0x1 means enabled changed, 0x2 means the item changed and 0x4 requests a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ItemViewBinding2(@NonNull View root) {
        // The two slots are the root frame and the item view. The map is null because both views
        // are located by their tags.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ItemViewBinding2(@NonNull View root, Object[] bindings) {
        // Slot 1 becomes the superclass's itemView.
        super(root, (ItemView) bindings[1]);

        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        itemView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Starting with the full-rebind bit makes the first pass call both adapters.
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
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.enabled = (Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.itemState = (Feature) value;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Boolean enabled = this.enabled;
        final Feature itemState = this.itemState;

        // 0x6 is 0x4 and 0x2. itemState is passed even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindItem(this.itemView, itemState);
        }

        // 0x5 is 0x4 and 0x1. The flag is passed boxed and may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindSelected(this.itemView, enabled);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
