/*
 * Binds a frame, a divider and an image view to a Boolean (variable 2) and a BrushType (variable
 * 1). setVariable sets bit 0x1 or 0x2, and the constructor and invalidateAll set 0x4.
 * executeBindings updates the divider's selected state when mask 0x5 matches, and loads the brush
 * drawable when mask 0x6 matches.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import app.editor.BrushType;
import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class ImageItemBinding extends BaseObjectBinding {
    public long dirtyFlags = -1;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageItemBinding(@NonNull View bindingComponent) {
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 3, null, null));
    }

    private ImageItemBinding(View bindingComponent, Object[] bindings) {
        super(bindingComponent);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 is part of both masks, so the first pass updates the divider and the image.
            dirtyFlags = 0x4L;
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
        Boolean fragment = (Boolean) this.fragment;
        BrushType viewModel = (BrushType) this.viewModel;
        // The resource id stays 0 when the viewModel is null or its bits are clear. For example, a
        // null BrushType with bit 0x4 set calls loadImage(imageView, 0).
        int viewModelDrawableRes = (dirtyFlags & 0x6L) != 0
                ? viewModel != null ? viewModel.getDrawableRes() : 0 : 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // The Boolean goes to bindSelected as is, so it may be null.
            BindingAdapters.bindSelected(this.divider, fragment);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AdUtils.loadImage(this.imageView, viewModelDrawableRes);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x4 alone is enough, because 0x4 is present in both masks.
            dirtyFlags = 0x4L;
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
        // Id 2 takes the Boolean and id 1 the BrushType. Other ids return false, and a value of
        // the wrong type makes the cast throw.
        if (2 == variableId) {
            fragment = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            viewModel = (BrushType) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        // No observable fields are registered here.
        return false;
    }

}
