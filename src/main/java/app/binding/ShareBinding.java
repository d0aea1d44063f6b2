/*
 * Binds a share card whose image view shows the UriItem set as variable 1, loading its URI string
 * through BindingAdapters.loadImage. The item lives in the base class field item. Setting it marks
 * bit 0x1 and requests a rebind, while construction and invalidateAll mark bit 0x2 for a full
 * refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import app.model.UriItem;

import timewarp.scan.video.timewarpscan.R;

public final class ShareBinding extends ItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final AppCompatImageView mboundView1;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.buttonShare, 2);
    }

    public ShareBinding(@NonNull View root) {
        // Three slots: 0 is the card root and 1 the image, and viewIds puts the share button at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private ShareBinding(View root, Object[] bindings) {
        super(root);
        AppCompatImageView buttonShare = (AppCompatImageView) bindings[2];
        ((FitWidthCardView) bindings[0]).setTag(null);
        mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (ShareBinding.this) {
            // The -1 start value is replaced by 0x2 so the first rebind loads the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (ShareBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String img_String = (null);
        UriItem item = this.item;
        // Mask 0x3 covers both an item change and a full refresh; a null item leaves the string
        // null, and loadImage still runs with that null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            img_String = item.getUriString();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, img_String);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ShareBinding.this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            case 1:
                // The cast throws ClassCastException for a value that is not a UriItem; null is
                // accepted and leads to loadImage being called with null.
                this.item = (UriItem) value;
                synchronized (ShareBinding.this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
