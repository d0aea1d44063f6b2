/*
 * Binds one ItemView from a selected flag and an Effect.EffectAdjust, whose AdjustType supplies
 * the icon resource and the text. Bits 0x1 and 0x2 mark the selected and fragment variables as
 * changed, and 0x4 asks for a full rebind. setVariable raises a bit and requests a rebind;
 * executeBindings clears the bits and applies only the affected parts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jibase.view.ItemView;

import app.model.Effect;
import app.effect.AdjustType;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class ItemViewBinding7 extends SelectorBinding {
    @NonNull
    public final ItemView itemView;
    // bits of the bindings waiting to be rebound
    public long mDirtyFlags = -1L;

    public ItemViewBinding7(@NonNull View root) {
        super(root);
        // Two views are mapped: the root LinearLayout, whose tag is cleared, and the ItemView.
        Object[] bindings = mapBindings(null, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.itemView = (ItemView) bindings[1];
        this.itemView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // request a full rebind
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 carries the selected Boolean and id 1 the EffectAdjust; any other id returns false.
        if (2 == variableId) {
            this.selected = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.fragment = (Effect.EffectAdjust) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selected_ = this.selected;
        // These defaults apply when the effect or its type is null: no type, null text and icon
        // resource 0.
        AdjustType fragmentTypeItemViewI = null;
        String fragmentTypeItemViewTItle = null;
        int fragmentTypeItemViewIconRes = 0;
        Effect.EffectAdjust fragment_ = this.fragment;

        // 0x6 means the effect changed or a full rebind is due. The type is read once, and both
        // the title and the icon resource come from it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (fragment_ != null) {
                    // read fragment.type
                    fragmentTypeItemViewI = fragment_.getType();
                }


                if (fragmentTypeItemViewI != null) {
                    // read fragment.type.title
                    fragmentTypeItemViewTItle = fragmentTypeItemViewI.getTitle();
                    // read fragment.type.iconRes
                    fragmentTypeItemViewIconRes = fragmentTypeItemViewI.getIconRes();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when selected changed or on a full rebind.
            BindingAdapters.bindSelected(this.itemView, selected_);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null effect or type, the item is given icon 0 and null text instead of
            // keeping its previous values.
            this.itemView.setItemIcon(fragmentTypeItemViewIconRes);
            this.itemView.setItemText(fragmentTypeItemViewTItle);
        }
    }
}
