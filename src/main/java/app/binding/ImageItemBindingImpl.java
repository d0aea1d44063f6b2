/*
 * Binds a single String value to an image. setVariable stores the value and marks bit 0x1, and
 * executeBindings passes it to AdUtils.loadImage for the image view inside the root frame layout.
 * Bit 0x2 stands for a full invalidation and is set by the constructor and by invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import timewarp.scan.video.timewarpscan.R;

public final class ImageItemBindingImpl extends BaseItemBinding {

    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imageView;

    public ImageItemBindingImpl(@NonNull android.view.View root) {
        // Uses two slots with no id map: slot 0 is the root frame layout and slot 1 the image
        // view, both found through their binding tags, which the constructor then clears.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ImageItemBindingImpl(android.view.View root, Object[] bindings) {
        super(null, root);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // value
        String value = (String) this.value;


        // Mask 0x3 fires on a new value or on a full invalidation; a null value is passed to
        // loadImage unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            AdUtils.loadImage(this.imageView, value);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // 5: value
        if (5 == variableId) {
            // A variable that is not a String fails this cast with ClassCastException.
            this.value = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
