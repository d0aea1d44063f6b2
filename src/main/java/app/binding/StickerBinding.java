/*
 * Binds a sticker preview row to three variables: a text label (6), a visibility flag (2) and a
 * UiEvent model (1). Each variable has its own dirty bit, and 0x8 marks a full refresh.
 * executeBindings combines each variable's bit with 0x8, so a full refresh redraws everything
 * while other passes update only the views whose inputs changed. The model drives the selected
 * state of the two side images and the preview's sticker, the flag drives the divider and one
 * bound view, and the text fills the label.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import com.albevio.piceditor.photoeffect.view.StickerPreviewView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import events.UiEvent;

import timewarp.scan.video.timewarpscan.R;

public final class StickerBinding extends StickerPreviewBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final View mboundView1;
    @NonNull
    public final TextView mboundView3;
    /**
     * Bits: 0x1 text, 0x2 visible, 0x4 model, 0x8 everything; the constructor starts with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.buttonDrag, 7);
    }

    public StickerBinding(@NonNull View root) {
        // Eight slots: 0 is the root and 1 and 3 are the extra bound views; 2 and 4 to 6 go to the
        // base class, and viewIds puts the drag button at 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    private StickerBinding(View root, Object[] bindings) {
        super(root, ((AppCompatImageView) bindings[5]), ((AppCompatImageView) bindings[4]), ((View) bindings[6]), ((StickerPreviewView) bindings[2]));
        AppCompatImageView buttonDrag = (AppCompatImageView) bindings[7];
        imageLeft.setTag(null);
        imageRight.setTag(null);
        divider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (android.view.View) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        preview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (StickerBinding.this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (StickerBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        boolean boolean_visible = false;
        Boolean visible = this.visible;
        boolean value_canReset = false;
        boolean value_canApply = false;
        UiEvent value = this.model;
        // 0xa is 0x2 | 0x8; safeUnbox turns a null flag into false, so a null or false flag both
        // give boolean_visible true.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean_visible = !ViewDataBinding.safeUnbox(visible);
        }
        // 0xc is 0x4 | 0x8; a null model leaves both values false, the negation turns them into
        // true, and both images end up selected.
        if ((dirtyFlags & 0xcL) != 0) {
            if (value != null) {
                value_canReset = value.isShow();
                value_canApply = value.isUnlocked();
            }
            value_canReset = !value_canReset;
            value_canApply = !value_canApply;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The left image is selected when the event is not unlocked and the right image when
            // it is not shown; for example, an unlocked event that is not shown selects only the
            // right image.
            this.imageLeft.setSelected(value_canApply);
            this.imageRight.setSelected(value_canReset);
            this.preview.setSticker(value);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            View v = this.divider;
            Boolean b = boolean_visible;
            // A true inverted flag, meaning visible is false or null, takes the first helper;
            // visible true takes the second.
            if (Intrinsics.areEqual(Boolean.TRUE, b)) {
                com.google.gson.internal.b_2.i(v, false);
            } else {
                com.google.gson.internal.b_2.d(v, false);
            }
            BindingAdapters.bindVisibility(this.mboundView1, visible);
        }
        // 0x9 is 0x1 | 0x8, so the label changes only with the text or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, text);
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
        synchronized (StickerBinding.this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        switch (variable) {
            case 6:
                this.text = (String) value;
                synchronized (StickerBinding.this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
                return true;
            case 2:
                this.visible = (Boolean) value;
                synchronized (StickerBinding.this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(2);
                requestRebind();
                return true;
            case 1:
                this.model = (UiEvent) value;
                synchronized (StickerBinding.this) {
                    mDirtyFlags |= 0x4L;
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
