/*
 * Binds an image card that loads a picture from the title string and shows a badge view unless the
 * tier list includes the free tier. Setting the tier list or the title sets bit 0x2 or 0x4 and
 * requests a rebind, and 0x8 is the full rebind set by the constructor and invalidateAll.
 * executeBindings chooses its work from those bits, so a new title reloads the image without
 * touching the badge, and a new tier list changes the badge without reloading.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import app.editor.Tier;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public final class ImageCardBinding extends TextItemBinding2 {

    public long mDirtyFlags = -1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final AppCompatImageView mboundView3;
    public ImageCardBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // The bound views are resolved before the super constructor runs.
    private ImageCardBinding(View root, Object[] bindings) {
        super(root);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[2];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 7 stores the enabled flag without marking anything dirty, as executeBindings does not
        // read it.
        if (7 == variableId) {
            this.enabledFlag = (Boolean) viewModel;
        }
        else if (9 == variableId) {
            this.payload = (List) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else if (1 == variableId) {
            this.title = (String) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        List pay = (List) payload;
        String text = title;
        boolean notFree = false;
        // 0xa means a new tier list or a full rebind; with a null list the contains check is
        // skipped, notFree flips from false to true and the badge shows, while a list holding
        // Tier.FREE gives true, then false, and hides it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (pay != null) {
                notFree = pay.contains(Tier.FREE);
            }
            // true unless the payload contains the free tier
            notFree ^= true;
        }
        // 0xc means a new title or a full rebind; a null title is passed on to loadImage as is.
        if ((dirtyFlags & 0xcL) != 0) {
            AdUtils.loadImage(this.mboundView2, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AdUtils.setViewVisible(this.mboundView3, notFree);
        }
    }
}
