/*
 * Binds a palette list item: the visible flag drives the frame's selected state and the icon's
 * visibility together. The text variable is passed as the image source for the image view. Bits
 * are 0x1 for visible, 0x2 for text and 0x4 for a full rebind, and each group of views rebinds
 * only when its bit or 0x4 is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import binding.BindingAdapters;
import timewarp.scan.video.timewarpscan.R;

public final class PaletteItemBinding extends ImageCardBindingBase {

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView imageView;

    public PaletteItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private PaletteItemBinding(@NonNull View root, Object[] bindings) {
        super(root);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Slot 2 is the icon and slot 1 is the image, the reverse of field order.
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 makes the first pass bind all three views.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is visible and id 5 is text; other ids return false.
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (5 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        String text = this.text;

        // Example: setVariable(2, true) gives dirty 0x1, so 0x1 & 0x5 updates the frame and icon,
        // while 0x1 & 0x6 is 0 and the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.bindSelected(this.frame, visible);
            AdUtils.setViewVisible(this.iconView, visible);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The text string itself is the image source, and it is passed even when null.
            AdUtils.loadImage(this.imageView, text);
        }
    }
}
