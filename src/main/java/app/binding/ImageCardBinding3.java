/*
 * Binds a card with two images from two variables: a List (id 9) decides whether the secondary
 * image is shown, and a String (id 1) is handed to AdUtils.loadImage for the primary image.
 * setVariable stores each value, sets its dirty bit and requests a rebind; executeBindings then
 * reads and clears the bits under the lock and updates only the views whose inputs changed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import binding.AdUtils;
import app.editor.Tier;
import timewarp.scan.video.timewarpscan.R;

public final class ImageCardBinding3 extends BaseObjectBinding {
    /**
     * Bit 1 is the List (id 9), bit 2 the String (id 1), bit 4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView primaryImage;
    @NonNull
    public final AppCompatImageView secondaryImage;

    public ImageCardBinding3(@NonNull View root) {
        // Three slots: 0 the card, 1 the primary image, 2 the secondary image.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ImageCardBinding3(View root, Object[] bindings) {
        super(root);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.primaryImage = (AppCompatImageView) bindings[1];
        this.primaryImage.setTag(null);
        this.secondaryImage = (AppCompatImageView) bindings[2];
        this.secondaryImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies then clears the flags inside the lock, so a variable set during this update
            // dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List viewModel = (List) this.viewModel;
        java.lang.String fragment = (java.lang.String) this.fragment;
        boolean viewModelTagsInclude1Boolean1 = false;
        // Mask 5 is List or full rebind; for example after setVariable(9, list) the flags are 1,
        // so only visibility is recomputed and the image is not reloaded.
        if ((dirtyFlags & 5) != 0) {
            // A null List counts as not containing Tier.FREE, so after negation the value passed
            // on is true.
            viewModelTagsInclude1Boolean1 = (viewModel) != null ? viewModel.contains(Tier.FREE) : false;
            viewModelTagsInclude1Boolean1 = !viewModelTagsInclude1Boolean1;
        }

        if ((dirtyFlags & 6) != 0) {
            AdUtils.loadImage(this.primaryImage, fragment);
        }
        if ((dirtyFlags & 5) != 0) {
            AdUtils.setViewVisible(this.secondaryImage, viewModelTagsInclude1Boolean1);
        }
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            viewModel = (java.util.List) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == variableId) {
            fragment = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
}
