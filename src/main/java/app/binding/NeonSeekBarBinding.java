/*
 * Binds a seek bar's progress to the selectedIndex LiveData of a NeonItemsViewModel. Setting the
 * model sets bit 2, and executeBindings then registers that LiveData as observed local field 0.
 * Later value changes come back through onFieldChange, which sets bit 1 and returns true so
 * another pass runs. Each pass reads the current value and sets it as progress, using 0 when the
 * model, the LiveData or its value is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.base2.OneShotLiveData;
import app.neon.NeonItemsViewModel;
import timewarp.scan.video.timewarpscan.R;

public final class NeonSeekBarBinding extends SeekBarBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvRadius, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    public NeonSeekBarBinding(@NonNull View root) {
        // Five slots: the root ConstraintLayout at 0, the seek bar at 1 and the three id-mapped
        // views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NeonSeekBarBinding(View root, Object[] bindings) {
        super(root, (ISeekBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is the full-refresh bit, part of the 0xb mask used in executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 stores the view model and sets bit 2; id 3 is accepted without storing anything;
        // other ids return false.
        if (11 == variableId) {
            this.seekBarModel = (NeonItemsViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            NeonFragment fragment = (NeonFragment) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the selectedIndex LiveData, is observed. A change with fieldId 0
        // sets bit 1 and returns true so the binding is scheduled again.
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData selectedIndex = (OneShotLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NeonItemsViewModel model = this.seekBarModel;
        Integer selectedValue = null;
        int progress = 0;
        // 0xb covers bits 1, 2 and 8: a LiveData change, a new model or a full refresh.
        long changed = dirtyFlags & 0xbL;
        int valueIsNull;
        if (changed != 0L) {
            LiveData selectedIndex;
            if (model != null) {
                selectedIndex = model.selectedIndex;
            } else {
                selectedIndex = null;
            }
            // Registering on every pass with a change moves observation to the current model's
            // LiveData, or drops it when there is no model.
            updateLiveDataRegistration(0, selectedIndex);
            if (selectedIndex != null) {
                selectedValue = (Integer) selectedIndex.getValue();
            }
            if (selectedValue == null) {
                valueIsNull = 1;
            } else {
                valueIsNull = 0;
            }
            if (changed != 0L) {
                dirtyFlags |= valueIsNull != 0 ? 0x20L : 0x10L;
            }
        } else {
            valueIsNull = 0;
        }
        long progressChanged = dirtyFlags & 0xbL;
        // Example: a model whose selectedIndex holds 4 gives progress 4; a null value keeps
        // progress at 0, and the seek bar is still set to 0.
        if (progressChanged != 0L && valueIsNull == 0) {
            progress = selectedValue;
        }
        if (progressChanged != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
    }
}
