/*
 * Binds a colour swatch card: the selected state of the outer FrameLayout follows the enabled flag
 * and the card background follows the colour data's value. Each setter sets its own dirty bit (0x1
 * enabled, 0x2 colour) and requests a rebind, while 0x4 marks a full rebind. executeBindings
 * updates only the views whose bit or the full-rebind bit is set, so a colour change leaves the
 * selected state alone.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ColorData;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class FrameCardBinding2 extends PanelBindingBase   {

    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final CardView mboundView1;
    public FrameCardBinding2(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    // The bound views are resolved before the super constructor runs.
    private FrameCardBinding2(View root, Object[] bindings) {
        super(root);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The full-rebind bit makes the first pass set both the selected state and the card
        // colour.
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
        // Id 2 is the enabled flag and id 1 the colour data; any other id returns false without
        // touching the flags.
        if (2 == variableId) {
            this.enabled = (Boolean) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            this.viewModel = (ColorData) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enab = enabled;
        ColorData colorData = viewModel;
        // Stays 0 when the colour data is null, and an int colour of 0 has zero alpha, so the card
        // becomes transparent.
        int viewModelGetValue = 0;

        // 0x6 covers a new colour or a full rebind; 0x5 below covers a new enabled flag or a full
        // rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                if (colorData != null) {
                    // read viewModel.getValue()
                    viewModelGetValue = colorData.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The Boolean is passed as it is, so a null enabled flag reaches the adapter
            // unchanged.
            BindingAdapters.bindSelected(this.mboundView0, enab);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setCardBackgroundColor(viewModelGetValue);
        }
    }
}
