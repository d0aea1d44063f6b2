/*
 * Binds an image card: the asset item's file path is loaded into the left image, and the visible
 * flag controls the right image. Bits are 0x1 for visible, 0x2 for item and 0x4 for a full rebind.
 * Each view is updated only when its own bit or 0x4 is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import app.model.AssetItem;
import timewarp.scan.video.timewarpscan.R;

public final class ImageCardBinding2 extends ObservableBinding {

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;

    public ImageCardBinding2(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ImageCardBinding2(@NonNull View root, Object[] bindings) {
        super(root);

        ((FitWidthCardView) bindings[0]).setTag(null);
        // Slot 0, the card, only has its tag cleared above; slots 1 and 2 are the left and right
        // images.
        this.leftImage = (AppCompatImageView) bindings[1];
        this.leftImage.setTag(null);
        this.rightImage = (AppCompatImageView) bindings[2];
        this.rightImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 makes the first pass bind both images.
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
        // Variable id 2 is visible and id 1 is item; other ids return false.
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
        String itemAssetFilePath = null;
        AssetItem item = this.item;

        // The path stays null when item is null, and loadImage is still called with that null.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (item != null) {
                // read item.getAssetFilePath()
                itemAssetFilePath = item.getAssetFilePath();
            }
        }
        // Example: setVariable(1, item) gives dirty 0x2, so 0x2 & 0x6 reloads the left image,
        // while 0x2 & 0x5 is 0 and the right image's visibility is untouched.
        if ((dirtyFlags & 0x6L) != 0L) {
            AdUtils.loadImage(this.leftImage, itemAssetFilePath);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            AdUtils.setViewVisible(this.rightImage, visible);
        }
    }
}
