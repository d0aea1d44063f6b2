/*
 * Binds an asset item tile: an AssetItem supplies a file path that is loaded into the image, and a
 * Boolean marks the container as selected. Each setVariable call stores the value, sets a dirty
 * bit (0x1 for selection, 0x2 for the item) and requests a rebind. executeBindings swaps the bits
 * for zero under the lock and updates only the matching views, or both views when the 0x4
 * full-refresh bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import binding.AdUtils;

import app.model.AssetItem;

import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class ImageTextItemBinding extends ObservableBinding {

    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView image;

    public ImageTextItemBinding(@NonNull View view) {
        super(view);

        // Two tagged views: the root container at index 0 and the image at index 1.
        final Object[] bindings = mapBindings(null, view, 2, null, null);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Boolean visible = this.visible;

        final AssetItem item = this.item;

        final long viewModelFlag = dirtyFlags & 0x5L;
        final long viewModelFlag1 = dirtyFlags & 0x6L;

        // The path is read only when the item changed. A null item yields a null path, which is
        // still passed to the image loader.
        final String imageUrl = (viewModelFlag1 != 0L) ? item!=null ? item.getAssetFilePath() : null : null;

        if (viewModelFlag != 0L) {
            // The field named visible is passed as the selected state, not as a visibility
            // setting.
            BindingAdapters.bindSelected(this.container, visible);
        }
        if (viewModelFlag1 != 0L) {
            AdUtils.loadImage(this.image, imageUrl);
        }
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // Variable id 2 is the selection flag and id 1 is the item; a value of any other type
        // makes the cast throw ClassCastException.
        if (2 == variableId) {
            visible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            item = (AssetItem) variable;
            synchronized (this) {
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
