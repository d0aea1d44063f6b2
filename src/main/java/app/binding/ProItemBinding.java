/*
 * Binds one font list entry: the item supplies name, path and preview, the free flag drives the
 * selected state of the root and text, and the tags list decides whether the image is shown.
 * setVariable records which input changed as a dirty bit, and executeBindings turns those bits
 * into only the view updates those inputs affect.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editor.Tier;
import app.model.FontResponse;
import binding.BindingAdapters;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public final class ProItemBinding extends ItemBinding {
    /**
     * Bit 1 is free (id 2), bit 2 tags (id 9), bit 4 item (id 1), bit 8 a full rebind, so each
     * mask in executeBindings is one input bit plus 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView text;

    public ProItemBinding(@NonNull View root) {
        // Four slots: 0 root, 1 badge, 2 text, 3 image; image and text are not in field order.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ProItemBinding(View root, Object[] bindings) {
        super(root);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.badge = (AppCompatImageView) bindings[1];
        this.badge.setTag(null);
        this.image = (AppCompatImageView) bindings[3];
        this.image.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setVariable racing this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean free = this.free;
        List<Tier> tags = this.tags;
        FontResponse.FontItem item = this.item;

        java.lang.String itemPath = null;
        java.lang.String itemPreview = null;
        java.lang.String itemName = null;
        boolean tagsInclude1 = false;

        // Mask 0xa is tags or full rebind; tags [Tier.FREE] gives false, while a null list or one
        // without FREE gives true.
        if ((dirtyFlags & 0xaL) != 0) {
            tagsInclude1 = ((tags) != null) ? (tags.contains(Tier.FREE)) : false;
            tagsInclude1 = !tagsInclude1;
        }
        // With a null item the three strings stay null and are still passed to the badge and text
        // below.
        if (((dirtyFlags & 0xcL) != 0) && (item) != null) {
            itemName = item.getName();
            itemPath = item.getPath();
            itemPreview = item.getPreview();
        }
        // Mask 0x9: setting only free (flags 1) updates the selected state and nothing else.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setSelected(this.root, free);
            BindingAdapters.setSelected(this.text, free);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The badge receives both path and preview; how they become an image is decided inside
            // BindingAdapters.loadEncodedImage.
            BindingAdapters.loadEncodedImage(this.badge, itemPath, itemPreview);
            TextViewBindingAdapter.setText(this.text, itemName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AdUtils.setViewVisible(this.image, tagsInclude1);
        }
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            free = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (9 == variableId) {
            tags = (java.util.List) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == variableId) {
            item = (FontResponse.FontItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
