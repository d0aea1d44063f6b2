/*
 * Applies a Boolean enabled flag to a container's selected state and a ColorGradient to a gradient
 * preview view. setVariable stores the value, sets bit 0x1 for enabled or 0x2 for viewModel, and
 * requests a rebind. executeBindings consumes the bits, with 0x4 meaning rebind everything.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

import app.model.ColorGradient;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class GradientPreviewBinding2 extends OtherPanelBindingBase {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final GradientColorsPreviewView previewView;
    // bits of the bindings waiting to be rebound
    public long mDirtyFlags = -1L;

    public GradientPreviewBinding2(@NonNull View root) {
        super(root);
        // Maps two views, clears their tags and tags the root with this binding.
        Object[] bindings = mapBindings(null, root, 2, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.previewView = (GradientColorsPreviewView) bindings[1];
        this.previewView.setTag(null);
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
        // Only ids 2 and 1 are accepted; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.viewModel = (ColorGradient) variable;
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
        Boolean enabled_ = this.enabled;
        ColorGradient viewModel_ = this.viewModel;

        // 0x5 means enabled changed or a full rebind is due, and 0x6 means viewModel changed or a
        // full rebind is due, so changing one variable leaves the other view alone. Null values
        // are passed through unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindSelected(this.container, enabled_);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.previewView.setData(viewModel_);
        }
    }
}
