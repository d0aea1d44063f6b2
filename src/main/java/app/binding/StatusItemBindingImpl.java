/*
 * Binds a Boolean visible flag and an AssetItem to a frame layout and its image. Bit 0x1 marks a
 * new flag, 0x2 a new item and 0x4 a full invalidation. executeBindings applies
 * BindingAdapters.bindSelected to the frame when 0x5 matches, and loads the item's asset file path
 * into the image when 0x6 matches.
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
import app.model.AssetItem;
import timewarp.scan.video.timewarpscan.R;

public final class StatusItemBindingImpl extends BaseImageBinding {

    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public StatusItemBindingImpl(@NonNull android.view.View root) {
        // Uses two slots with no id map: slot 0 is the root frame and slot 1 the image view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private StatusItemBindingImpl(android.view.View root, Object[] bindings) {
        super(root
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4;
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
        // visible
        Boolean visible = this.visible;
        // item.getAssetFilePath()
        String itemAssetFilePath = null;
        // item
        AssetItem item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves the path null, and that null is still handed to loadImage below.
            if (item != null) {
                // read item.getAssetFilePath()
                itemAssetFilePath = item.getAssetFilePath();
            }
        }
        // After setVariable(1, item) only 0x2 is set. Since 0x2 & 0x5 is 0, the selection state is
        // left alone, while 0x2 & 0x6 is nonzero, so the image is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindSelected(this.mboundView0, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AdUtils.loadImage(this.mboundView1, itemAssetFilePath);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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

    /**
     * Id 2 stores the visible flag and id 1 the item. Each sets its bit, notifies and requests a
     * rebind; any other id returns false, and a value of the wrong type fails its cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2: visible, 1: item
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.item = (AssetItem) variable;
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

    /**
     * Nothing observable is registered, so field changes are never handled.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
