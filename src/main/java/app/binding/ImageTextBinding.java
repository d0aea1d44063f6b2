/*
 * Binds a list item, a linear container with a label and a selection image, to a Boolean and a
 * ResolutionPreset. The Boolean goes to the container through BindingAdapters.bindSelected, and
 * the preset's label becomes the label text. Each setter sets a dirty bit and requests a rebind.
 * executeBindings applies only the changed parts, and bit 4 forces both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import app.editor.ResolutionPreset;
import androidx.databinding.adapters.TextViewBindingAdapter;
import timewarp.scan.video.timewarpscan.R;

public final class ImageTextBinding
        extends ItemBindingBase {
    /**
     * Views listed here are found by resource id rather than by binding tag; imageSelectedCustom
     * goes to slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    /**
     * Bits: 1 for visible, 2 for item, 4 for a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageSelectedCustom, 2);
    }

    public ImageTextBinding(@NonNull View rootView) {
        super(rootView);
        // There are three slots: 0 is the root container, 1 is the label, and 2 is the image
        // matched by id.
        Object[] objArr = ViewDataBinding.mapBindings(null, rootView, 3, null, sViewsWithIds);
        // Checked for its type only; the view has no field.
        AppCompatImageView selectedImage = (AppCompatImageView) objArr[2];
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.label = (TextView) objArr[1];
        this.label.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 takes the Boolean and id 1 takes the preset. Other ids return false, which tells
        // the caller the variable is not part of this layout.
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.item = (ResolutionPreset) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.visible;
        String str = null;
        ResolutionPreset item = this.item;
        // Mask 5 means visible or a full rebind, and mask 6 means item or a full rebind. For
        // example, setting only the item gives flags of 2, so the container keeps its state and
        // only the text is updated.
        long j2 = j & 5;
        // A null item leaves the text null, and that null is still written to the label.
        if ((j & 6) != 0 && item != null) {
            str = item.getLabel();
        }
        if (j2 != 0) {
            BindingAdapters.bindSelected(this.container, bool);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }
}
