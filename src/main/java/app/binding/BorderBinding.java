/*
 * Connects a border settings panel to a BorderViewModel. Three LiveData fields on the model drive
 * three things: checked sets the switch state, progress sets the seek bar position, and
 * switchVisible sets whether the switch is shown. setVariable(11, …) stores the model and sets bit
 * 0x8. A change to any of the LiveData arrives through onFieldChange and sets bit 0x1, 0x2 or 0x4.
 * executeBindings copies and clears the flags, re-registers and reads only the LiveData whose own
 * bit, the model bit or the full-rebind bit 0x20 is set, and then updates only the views covered
 * by those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import border.ui.BorderViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.base2.OneShotLiveData;

import binding.AdUtils;
import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class BorderBinding extends SeekBarSwitchBinding {

    /**
     * Maps the views that have no expressions (size label, second label, list, guideline) to slots
     * 3 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;

    // bits 0-2: LiveData fields, bit 3: model, bit 5: rebind all
    public long mDirtyFlags = -1L;

    public BorderBinding(@NonNull View root) {
        // 7 is the size of the bindings array: the root scroll view, the switch, the seek bar and
        // the four views in the map.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIdMap));
    }

    private BorderBinding(@NonNull View root, Object[] bindings) {
        // Slot 2 is passed up as mSeekBar and slot 1 as mSwitch. The superclass reserves the three
        // LiveData slots used below.
        super(root, (ISeekBar) bindings[2], (SwitchCompat) bindings[1]);
        final Guideline guideline = (Guideline) bindings[6];
        final RecyclerView recyclerView = (RecyclerView) bindings[5];
        final TextView tvSize = (TextView) bindings[3];
        final TextView tvx = (TextView) bindings[4];
        final NestedScrollView view0 = (NestedScrollView) bindings[0];
        view0.setTag(null);
        mSeekBar.setTag(null);
        mSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so a full
            // rebind refreshes all three views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            this.mModel = (BorderViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            // The fragment id is reported as handled, but the fragment is not kept.
            final BorderFragment fragment = (BorderFragment) value;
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
        final BorderViewModel model = this.mModel;
        java.lang.Boolean progressModelChecked;
        boolean progressModelCheckedNull;
        java.lang.Integer progressModelValue;
        boolean progressModelValueNull;
        java.lang.Boolean progressModelSwitchVisible;
        // 0x2f is 0x20, 0x8, 0x4, 0x2 and 0x1 combined: a full rebind, a new model or any of the
        // LiveData changing.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 is 0x20, 0x8 and 0x1. For example, a change to progress alone (0x2) skips this
            // block and leaves the switch untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData modelChecked = null;
                if (model != null) {
                    modelChecked = model.checked;
                }

                // Slot 0 ties the checked LiveData to case 0 of onFieldChange. Registering again
                // after a model swap replaces the observer that was held in that slot.
                updateLiveDataRegistration(0, modelChecked);

                if (modelChecked != null) {
                    progressModelChecked = (java.lang.Boolean) modelChecked.getValue();
                } else {
                    progressModelChecked = null;
                }

                progressModelCheckedNull = progressModelChecked == null;
                if (progressModelCheckedNull) {
                    // The 0x80 and 0x40 bits are set only on the local copy of the flags, so they
                    // never reach mDirtyFlags.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                progressModelChecked = null;
                progressModelCheckedNull = false;
            }

            // 0x2a is 0x20, 0x8 and 0x2: a full rebind, a new model or a change to progress.
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData modelProgress = null;
                if (model != null) {
                    modelProgress = model.progress;
                }

                // Slot 1 ties the progress LiveData to onChangeModelProgress.
                updateLiveDataRegistration(1, modelProgress);

                if (modelProgress != null) {
                    progressModelValue = (java.lang.Integer) modelProgress.getValue();
                } else {
                    progressModelValue = null;
                }

                progressModelValueNull = progressModelValue == null;
                if (progressModelValueNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                progressModelValueNull = false;
                progressModelValue = null;
            }

            // 0x2c is 0x20, 0x8 and 0x4: a full rebind, a new model or a change to switchVisible.
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData modelSwitchVisible = null;
                if (model != null) {
                    modelSwitchVisible = model.switchVisible;
                }

                // Slot 2 ties the switchVisible LiveData to onChangeModelSwitchVisible.
                updateLiveDataRegistration(2, modelSwitchVisible);

                if (modelSwitchVisible != null) {
                    progressModelSwitchVisible = (java.lang.Boolean) modelSwitchVisible.getValue();
                } else {
                    progressModelSwitchVisible = null;
                }
            } else {
                progressModelSwitchVisible = null;
            }
        } else {
            // With no relevant bits set, every value keeps its default and none of the view
            // updates below run.
            progressModelValueNull = false;
            progressModelSwitchVisible = null;
            progressModelCheckedNull = false;
            progressModelChecked = null;
            progressModelValue = null;
        }

        final boolean checked;
        // A null checked value, for example when there is no model, becomes false instead of being
        // unboxed, so the switch is unchecked.
        if ((dirtyFlags & 0x29L) != 0 && !progressModelCheckedNull) {
            checked = progressModelChecked;
        } else {
            checked = false;
        }
        // A null progress value becomes 0. With a null model on a full rebind, the seek bar is
        // therefore set to 0.
        final int progress = (dirtyFlags & 0x2aL) != 0 && !progressModelValueNull ? progressModelValue.intValue() : 0;

        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setProgress(this.mSeekBar, progress);
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            // The Boolean is passed as it is and may be null.
            AdUtils.setViewVisible(this.mSwitch, progressModelSwitchVisible);
        }

        if ((dirtyFlags & 0x29L) != 0) {
            final SwitchCompat mSwitch = this.mSwitch;
            // The switch is changed only when its current state differs from the bound value.
            if (mSwitch.isChecked() != checked) {
                mSwitch.setChecked(checked);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is checked, 1 is
        // progress and 2 is switchVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((OneShotLiveData) object, fieldId);
            case 1 :
                return onChangeModelProgress((OneShotLiveData) object, fieldId);
            case 2 :
                return onChangeModelSwitchVisible((OneShotLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChecked(OneShotLiveData modelChecked, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks the view dirty. Returning
        // true asks the framework to schedule a rebind, while false for any other id leaves things
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(OneShotLiveData modelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSwitchVisible(OneShotLiveData modelSwitchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    static {
        // Built once, when the class loads, before any constructor calls mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.tvSize, 3);
        sViewIdMap.put(R.id.tvx, 4);
        sViewIdMap.put(R.id.recyclerView, 5);
        sViewIdMap.put(R.id.guideline, 6);
    }
}
