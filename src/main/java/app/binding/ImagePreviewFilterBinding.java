/*
 * Connects a filter preview item to two inputs. The enabled Boolean controls the visibility of an
 * overlay view and the background colour of the label. The Effect.EffectNormal item supplies the
 * label text, derived from its type. setVariable sets 0x1 for enabled (id 2) and 0x2 for the item
 * (id 1), and 0x4 requests a full rebind. executeBindings works out each value only when its mask
 * matches and writes the views in the same two groups.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Effect;
import binding.AdUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import timewarp.scan.video.timewarpscan.R;

public final class ImagePreviewFilterBinding extends TextItemBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final View mRoot;

    /**
     * 0x1 means enabled changed, 0x2 means the item changed and 0x4 requests a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ImagePreviewFilterBinding(@NonNull View root) {
        // 4 is the size of the bindings array: the card, the overlay view, the label and the
        // preview image.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIdMap));
    }

    private ImagePreviewFilterBinding(@NonNull View root, Object[] bindings) {
        super(root, (TextView) bindings[2]);
        final AppCompatImageView imagePreviewFilter = (AppCompatImageView) bindings[3];
        final CardView view0 = (CardView) bindings[0];
        view0.setTag(null);
        // The view in slot 1 is stored as mRoot, while the card at slot 0 is the root view.
        mRoot = (View) bindings[1];
        mRoot.setTag(null);
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.enabled = (Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.itemState = (Effect.EffectNormal) value;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Boolean enabled = this.enabled;
        final Effect.EffectNormal itemState = this.itemState;
        int type = 0;
        final int backgroundColor;
        // 0x5 is 0x4 and 0x1: a full rebind or a change to enabled.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null enabled value into false, so a null value gives the gray
            // background.
            final boolean enabledSelected = ViewDataBinding.safeUnbox(enabled);
            // These bits are set only on the local copy of the flags.
            dirtyFlags |= enabledSelected ? 0x10L : 0x8L;
            backgroundColor = enabledSelected ?
                    ViewDataBinding.getColorFromResource(this.textView, R.color.trans) :
                    ViewDataBinding.getColorFromResource(this.textView, R.color.colorGray80);
        } else {
            backgroundColor = 0;
        }

        String typeLabel = null;
        // 0x6 is 0x4 and 0x2: a full rebind or a change to the item.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemState != null) {
                type = itemState.getType();
            }
            // A null item, or a type of 0, leaves typeLabel null, and the text is then set to
            // null.
            if (type != 0) {
                typeLabel = androidx.appcompat.widget.v0.b(type);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // enabled is passed boxed and may be null.
            AdUtils.setViewVisible(this.mRoot, enabled);
            // Each pass wraps the chosen colour in a new ColorDrawable.
            this.textView.setBackground(new ColorDrawable(backgroundColor));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, typeLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.imagePreviewFilter, 3);
    }
}
