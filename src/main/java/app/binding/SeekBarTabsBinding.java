/*
 * Binds a seek bar inside a tabbed panel to a slider model, setting the bar's progress from the
 * model's value LiveData. setVariable stores the model under id 11 and sets 0x2. executeBindings
 * reads the LiveData and registers for its changes as field 0, and onFieldChange sets 0x1 when it
 * changes so the next pass reads the value again. 0x8 marks a full bind from the constructor or
 * invalidateAll.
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
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingAdapters;
import app.brush.BrushSliderViewModel;
import app.base2.OneShotLiveData;
import image.SeekBarModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import timewarp.scan.video.timewarpscan.R;

public final class SeekBarTabsBinding extends SeekBarBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvTitleTab, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public SeekBarTabsBinding(@NonNull View root) {
        // Six slots: 2 to 5 come from the id map, while slot 0 is the root layout and slot 1 the
        // seek bar handed to the base class.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private SeekBarTabsBinding(@NonNull View root, Object[] bindings) {
        super(root, (ISeekBar) bindings[1]);
        ITabLayout tabLayout = (ITabLayout) bindings[2];
        TextView tvSize = (TextView) bindings[3];
        TextView tvTitleTab = (TextView) bindings[4];
        ViewPager2 viewPager = (ViewPager2) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrushSliderViewModel model = mModel;
        Integer modelValueValue = null;
        int progress = 0;
        // 0xb: live value (0x1), model (0x2) or initial bind (0x8)
        long dirtyValue = dirtyFlags & 0xbL;
        boolean modelValueIsNull;
        if (dirtyValue != 0L) {
            LiveData modelValue;
            if (model != null) {
                modelValue = model.getValue();
            } else {
                modelValue = null;
            }
            // A null model passes null here, which drops any earlier registration and leaves the
            // value null.
            updateLiveDataRegistration(0, modelValue);
            if (modelValue != null) {
                modelValueValue = (Integer) modelValue.getValue();
            }
            modelValueIsNull = modelValueValue == null;
            if (dirtyValue != 0L) {
                dirtyFlags |= modelValueIsNull ? 0x20L : 0x10L;
            }
        } else {
            modelValueIsNull = false;
        }
        long dirtyProgress = dirtyFlags & 0xbL;
        if (dirtyProgress != 0L && !modelValueIsNull) {
            // Unboxed only when non-null, so a null value or a missing model leaves progress at 0;
            // for example, a LiveData holding 40 sets progress 40, and one holding null sets 0.
            progress = modelValueValue;
        }
        if (dirtyProgress != 0L) {
            // Runs on every pass where a watched bit is set, so a null value resets the bar to 0
            // rather than leaving the old position.
            BindingAdapters.setProgress(this.seekBar, progress);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData modelValue = (OneShotLiveData) object;
        // Field 0 is the value LiveData registered in executeBindings; setting 0x1 and returning
        // true schedules a rebind, and 0x1 & 0xb is nonzero.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 is the model; id 3 is accepted without being stored, and other ids return false.
        if (11 == variableId) {
            mModel = (SeekBarModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            LineBrushFragment handler = (LineBrushFragment) variable;
        }
        return true;
    }
}
