/*
 * Binds an asset image tile. A visible flag picks the frame's selected or normal background
 * drawable, and an AssetItem supplies the path of the image loaded into iconView. The flag and
 * item live in ObservableBinding and are set through setVariable, which marks dirty bits;
 * executeBindings applies only the matching groups.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import app.model.AssetItem;
import app.media2.ResourceUtils;
import timewarp.scan.video.timewarpscan.R;

public final class FrameImageItemBinding extends ObservableBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Bits: 1 visible flag, 2 item, 4 full refresh. Bits 8 and 16 are set only on the local copy.
     */
    public long dirtyFlags;

    public FrameImageItemBinding(@NonNull View rootView) {
        super(rootView);
        this.dirtyFlags = -1;
        // Two tagged views: the root frame in slot 0 and the icon in slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 2, null, null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 lies in both masks 5 and 6, so the first pass binds the background and the image.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Example: setVariable(2, true) sets bit 1, which matches only mask 5. The frame gets
     * bg_selected_item and the image is not reloaded.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.visible;
        AssetItem model = this.item;
        Drawable drawable = null;
        long tmp = dirtyFlags & 5;
        if (tmp != 0) {
            // A null flag counts as false and selects bg_round_back_feature.
            boolean viewVisible = ViewDataBinding.safeUnbox(selected);
            if (tmp != 0) {
                dirtyFlags |= viewVisible ? 16 : 8;
            }
            FrameLayout normalFrame = this.frameLayout;

            int drawableId;

            if (viewVisible) {
                drawableId = R.drawable.bg_selected_item;
            } else {
                drawableId = R.drawable.bg_round_back_feature;
            }
            // The drawable is loaded with the frame's own context.
            drawable = ResourceUtils.loadDrawable(normalFrame.getContext(), drawableId);
        }

        if ((dirtyFlags & 5) != 0) {
            this.frameLayout.setBackground(drawable);
        }

        long tmp2 = dirtyFlags & 6;
        String assetFullPath = null;
        // Without an item the path stays null, and loadImage receives null.
        if (tmp2 != 0 && model != null) {
            assetFullPath = model.getAssetFilePath();
        }

        if ((dirtyFlags & 6) != 0) {
            AdUtils.loadImage(this.iconView, assetFullPath);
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Id 2 sets the visible flag and id 1 the item; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean dirtyFlag = true;

        if (2 == variableId) {
            this.visible = (Boolean) value;

            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();

        } else if (1 == variableId) {
            this.item = (AssetItem) value;

            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();

        } else {
            dirtyFlag = false;
        }

        return dirtyFlag;
    }

    /**
     * No fields are observed, so no change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        return false;
    }
}
