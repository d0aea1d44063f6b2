/*
 * Binds an ItemView inside a frame to a Feature model (variable 1) and an enabled Boolean
 * (variable 2), while variable 9 only stores a list. executeBindings binds the model to the item
 * view when mask 0xc matches and sets the selected state when mask 0x9 matches. Bit 0x8 is set by
 * the constructor and invalidateAll and is part of both masks, so a full invalidation refreshes
 * both.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jibase.view.ItemView;

import java.util.List;

import app.feature.Feature;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class ItemViewBinding5 extends ItemViewBinding4 {
    public long dirtyFlags = -1;

    @NonNull
    public final FrameLayout frame;

    public ItemViewBinding5(@NonNull View bindingComponent) {
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 2, null, null));
    }

    private ItemViewBinding5(View bindingComponent, Object[] bindings) {
        // The ItemView at slot 1 goes to the superclass constructor, and this class reads it later
        // as itemView.
        super(bindingComponent, (ItemView) bindings[1]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.itemView.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 makes the first pass run both bindItem and bindSelected.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        Feature model = this.model;
        if ((dirtyFlags & 0xcL) != 0) {
            // bindItem runs before bindSelected whenever both masks match in one pass.
            BindingAdapters.bindItem(this.itemView, model);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindSelected(this.itemView, enabled);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending variable bits are dropped, and 0x8 alone re-selects both bindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 1 set a dirty bit and request a rebind, while any id other than 2, 9 and 1
        // returns false.
        if (2 == variableId) {
            enabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (9 == variableId) {
            // The item list does not take part in the bindings, so no rebind is requested.
            items = (List) variable;
        } else if (1 == variableId) {
            model = (Feature) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
