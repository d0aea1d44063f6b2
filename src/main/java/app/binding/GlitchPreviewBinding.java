/*
 * Renders a glitch-effect preview tile from two variables. A Boolean selection value shows or
 * hides two overlay views and picks the label's background, and an EffectGlitch model's accent
 * colour is applied to the label afterwards. setVariable stores each value and sets its bit (0x1
 * for the value, 0x2 for the model). invalidateAll sets the full-bind bit 0x4, and executeBindings
 * recomputes only the parts whose bits are set.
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

import binding.BindingAdapters;
import binding.AdUtils;
import app.model.Effect;
import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class GlitchPreviewBinding extends TextViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;

    static {
        sViewsWithIds.put(R.id.imagePreviewGlitch, 4);
    }

    public GlitchPreviewBinding(@NonNull View root) {
        // Five slots: 4 is the preview image found by id; 0 is the root card, 1 and 2 the overlays
        // and 3 the label passed to the base class.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private GlitchPreviewBinding(@NonNull View root, Object[] bindings) {
        super(root, (TextView) bindings[3]);
        AppCompatImageView imagePreviewGlitch = (AppCompatImageView) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean value = mValue;
        Effect.EffectGlitch model = mModel;
        int modelAccentColor1 = 0;
        // 0x5: value (0x1) or initial bind (0x4)
        long dirtyValue = dirtyFlags & 0x5L;
        int backgroundColor;
        if (dirtyValue != 0L) {
            // A null value unboxes to false, so the unselected look is used before any value
            // arrives.
            boolean selected = ViewDataBinding.safeUnbox(value);
            if (dirtyValue != 0L) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            TextView textView;
            int colorRes;
            if (selected) {
                textView = this.mTextView;
                colorRes = R.color.trans;
            } else {
                textView = this.mTextView;
                colorRes = R.color.colorGray80;
            }
            // The colour is resolved from the label's context; for example, value true gives
            // R.color.trans, while false or null gives R.color.colorGray80.
            backgroundColor = ViewDataBinding.getColorFromResource(textView, colorRes);
        } else {
            backgroundColor = 0;
        }
        String modelColor = null;
        // 0x6: model (0x2) or initial bind (0x4)
        long dirtyModel = dirtyFlags & 0x6L;
        if (dirtyModel != 0L) {
            if (model != null) {
                modelAccentColor1 = model.accentColor1;
            }
            // An accent of 0, or no model at all, leaves modelColor null, so 0 is never converted
            // into a colour string.
            if (modelAccentColor1 != 0) {
                modelColor = BindingAdapters.toColorString(modelAccentColor1);
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            AdUtils.setViewVisible(this.mboundView1, value);
            AdUtils.setViewVisible(this.mboundView2, value);
            // Replaces the label background with a plain colour on each value change.
            this.mTextView.setBackground(new ColorDrawable(backgroundColor));
        }
        if (dirtyModel != 0L) {
            // Runs after the plain colour when both bits are set, as on the full bind, so the
            // model's call is the last to touch the label background.
            BindingAdapters.bindBackground(this.mTextView, modelColor);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 carries the selection value and id 1 the model; each sets its own bit so
            // executeBindings can skip the other part.
            mValue = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            mModel = (Effect.EffectGlitch) variable;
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
