/*
 * Connects an eraser brush size panel so that its seek bar follows a progress LiveData taken from
 * the model. setVariable(11, …) stores the model and sets bit 0x2. A change to the LiveData comes
 * through onFieldChange as bit 0x1, and the constructor and invalidateAll set the full-rebind bit
 * 0x8. executeBindings copies and clears the flags, registers the LiveData in slot 0 and sets the
 * seek bar's progress, using 0 when no value is available.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.BaseItemHolder;
import app.base2.OneShotLiveData;
import app.brush.BrushSliderViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.erase.EraseBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class EraseBrushBinding extends SeekBarBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;

    // bit 0: progress LiveData, bit 1: model, bit 3: rebind all
    public long mDirtyFlags = -1L;

    public EraseBrushBinding(@NonNull View root) {
        // 3 is the size of the bindings array: the root layout, the seek bar and the size label.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIdMap));
    }

    private EraseBrushBinding(@NonNull View root, Object[] bindings) {
        // Slot 1 becomes the superclass's mSeekBar.
        super(root, (ISeekBar) bindings[1]);

        final TextView tvSize = (TextView) bindings[2];
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        mSeekBar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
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
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (11 == variableId) {
            this.mModel = (BaseItemHolder) value;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            // The fragment id is reported as handled, but nothing is stored.
            final EraseBrushFragment fragment = (EraseBrushFragment) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BrushSliderViewModel model = this.mModel;
        final boolean progressModelNull;
        java.lang.Integer progressModelValue = null;
        int progressModelInt = 0;
        // 0xb is 0x8, 0x2 and 0x1 combined: a full rebind, a new model or a change to progress.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData progressModelProgress = null;
            if (model != null) {
                // The model's getValue() returns the LiveData itself. The second getValue() below
                // reads the Integer it holds.
                progressModelProgress = model.getValue();
            }

            // Slot 0 routes later changes to onChangeModel through onFieldChange case 0.
            updateLiveDataRegistration(0, progressModelProgress);

            if (progressModelProgress != null) {
                progressModelValue = (java.lang.Integer) progressModelProgress.getValue();
            }

            progressModelNull = progressModelValue == null;
            if (progressModelNull) {
                // The 0x20 and 0x10 bits are set only on the local copy of the flags.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        } else {
            progressModelNull = false;
        }

        // A null value leaves progressModelInt at 0, so with no model the seek bar is set to 0. A
        // non-null value is unboxed.
        if ((dirtyFlags & 0xbL) != 0 && !progressModelNull) {
            progressModelInt = progressModelValue;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setProgress(this.mSeekBar, progressModelInt);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OneShotLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OneShotLiveData modelProgress, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, sets bit 0x1. Returning true asks
        // the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    static {
        sViewIdMap = new SparseIntArray();
        // The size label sits at slot 2 and has no binding expression.
        sViewIdMap.put(R.id.tvSize, 2);
    }
}
