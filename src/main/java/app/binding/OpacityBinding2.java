/*
 * Binds an opacity control to an OpacityModel: the model's maxValue LiveData sets the seek bar
 * progress, and its maxText LiveData sets the value label. Tapping the icon pushes the skOpacity
 * seek bar's maximum into the fragment's model and applies it. Bits are 0x1 and 0x2 for maxText
 * and maxValue changes, 0x4 for the model, 0x8 for the fragment and 0x10 for a full rebind.
 * LiveData changes arrive through onFieldChange, which sets their bit, and executeBindings then
 * re-reads only the affected values.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import callback.BindingClickListener;
import app.base2.OneShotLiveData;
import opacity.OpacityModel;
import timewarp.scan.video.timewarpscan.R;

public final class OpacityBinding2 extends OpacityBinding implements BindingClickListener.OnItemClickListenerCallback {

    /**
     * Only the label is found by id, in slot 4; slots 0 to 3 are filled by mapBindings without
     * this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 4);
    }

    public long dirtyFlags = -1L;

    @Nullable
    public final BindingClickListener clickHandler;

    public OpacityBinding2(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private OpacityBinding2(@NonNull View root, Object[] bindings) {
        // Slots 1 to 3 are handed to the parent as the icon, seek bar and value views; the tags
        // cleared below go through the parent's fields.
        super(root, (AppCompatImageView) bindings[1], (ISeekBar) bindings[2], (TextView) bindings[3]);
        // the label view has no binding and is only type-checked
        TextView label = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.iconView.setTag(null);
        this.opacitySeekBar.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new BindingClickListener(this, 1);
        synchronized (this) {
            // 0x10 binds the click listener, progress and text on the first pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        // Id 11 is the model and id 3 the fragment; other ids return false. Setting the fragment
        // raises 0x8, which no view write below tests.
        if (11 == variableId) {
            this.model = (OpacityModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            this.fragment = (OpacityFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's maxText and 1 is its maxValue, matching the registrations
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onModelMaxText((OneShotLiveData) object, fieldId);
            case 1:
                return onModelMaxValue((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onModelMaxText(OneShotLiveData modelMaxText, int fieldId) {
        // LiveData changes report field id 0; returning true lets the binding schedule a rebind,
        // and false ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelMaxValue(OneShotLiveData modelMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OpacityModel model = this.model;
        Integer modelValue = null;
        int modelMaxValueModelValueGet = 0;
        String modelTextValue;
        boolean modelMaxValueModelValueNull;

        // 0x17 covers the model, both LiveData bits and a full rebind; 0x15 drops maxValue and
        // 0x16 drops maxText, so a text change alone never touches the seek bar.
        if ((dirtyFlags & 0x17L) != 0L) {

            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData modelMaxText = model != null ? model.maxText : null;
                // Registering a different LiveData in slot 0 drops the observer on the old one;
                // with a null model, null is registered and the old model stops driving the label.
                updateLiveDataRegistration(0, modelMaxText);

                // read model.maxText.getValue()
                modelTextValue = modelMaxText != null ? (String) modelMaxText.getValue() : null;
            } else {
                modelTextValue = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData modelMaxValue = model != null ? model.maxValue : null;
                updateLiveDataRegistration(1, modelMaxValue);

                if (modelMaxValue != null) {
                    // read model.maxValue.getValue()
                    modelValue = (Integer) modelMaxValue.getValue();
                }

                modelMaxValueModelValueNull = modelValue == null;
                if ((dirtyFlags & 0x16L) != 0L) {
                    dirtyFlags |= modelMaxValueModelValueNull ? 0x40L : 0x20L;
                }
            } else {
                modelMaxValueModelValueNull = false;
            }
        } else {
            modelTextValue = null;
            modelMaxValueModelValueNull = false;
        }
        // Example: maxValue holding 128 gives progress 128, and a null model, null LiveData or
        // null value gives 255.
        if ((dirtyFlags & 0x16L) != 0L) {
            // a missing value shows full opacity
            modelMaxValueModelValueGet = modelMaxValueModelValueNull ? 255 : modelValue.intValue();
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Attached only on the first pass or after invalidateAll.
            this.iconView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.opacitySeekBar, modelMaxValueModelValueGet);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, modelTextValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no fragment a tap does nothing; otherwise getModel() is dereferenced without a
        // check, so it must not return null.
        OpacityFragment fragment = this.fragment;
        if (fragment != null) {
            OpacityModel fragmentModel = fragment.getModel();
            // The model gets the seek bar's maximum both as a number and as text; the progress
            // passed to setOpacity is read from the same seek bar after those updates, and then
            // apply is called.
            int max = ((ISeekBar) fragment.findView(R.id.skOpacity)).getMax();
            fragmentModel.maxValue.setValue(max);
            fragmentModel.maxText.setValue(String.valueOf(max));
            fragment.setOpacity(((ISeekBar) fragment.findView(R.id.skOpacity)).getProgress());
            fragment.apply();
        }
    }
}
