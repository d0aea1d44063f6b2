/*
 * Drives an adjustment panel. A seek bar and an end label follow a progress value, a start label
 * shows the title of the selected adjust type, and tapping the icon resets the current filter.
 * Both values come from LiveData on ProgressViewModel. executeBindings registers them as local
 * fields 0 and 1, so their changes arrive through onFieldChange, set a dirty bit and schedule
 * another pass. setVariable supplies the model and the fragment, and onClick uses the fragment to
 * reach the filter view model and the progress data.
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
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import adjustfilter.AdjustFilterViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingAdapters;
import app.base2.OneShotLiveData;
import callback.ClickListener;
import app.effect.AdjustType;
import app.model.Effect;
import app.progress.ProgressViewModel;
import app.effect.AdjustType;
import timewarp.scan.video.timewarpscan.R;

@SuppressWarnings("unchecked")
public final class ProgressBinding2 extends ProgressBinding implements ClickListener.ClickHandler {
    /**
     * Lists views that have ids but no bound expressions; the guideline goes into slot 5 of the
     * mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }

    @Nullable
    public final ClickListener clickListener;
    // bits of the bindings waiting to be rebound
    public long mDirtyFlags = -1L;

    public ProgressBinding2(@NonNull View root) {
        // Maps the six views once so the superclass constructor can receive them before this class
        // sets anything up.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the superclass
    private ProgressBinding2(View root, Object[] bindings) {
        // Slot 2 is the icon, 3 the seek bar, 4 the start label, 1 the end label and 0 the root
        // ConstraintLayout.
        super(root, (AppCompatImageView) bindings[2],
                (ISeekBar) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // request a full rebind
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.progressModel = (ProgressViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            this.progressFragment = (ProgressFragment) variable;
            synchronized (this) {
                // The fragment bit is not tested in executeBindings; the fragment is only read
                // when the icon is clicked.
                this.mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label LiveData and 1 is the progress LiveData, matching the
        // updateLiveDataRegistration calls. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return IntegerLiveDataLocalFieldLabelDataInt(
                        (OneShotLiveData) object,
                        fieldId);
            case 1:
                return IntegerLiveDataLocalFieldProgressDataInt(
                        (OneShotLiveData) object,
                        fieldId);
        }
        return false;
    }

    private boolean IntegerLiveDataLocalFieldLabelDataInt(
            OneShotLiveData IntegerLiveData,
            int fieldId) {
        // Only fieldId 0 marks the label dirty; any other field id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean IntegerLiveDataLocalFieldProgressDataInt(
            OneShotLiveData IntegerLiveData,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<AdjustType> progressModelLabelData = null;
        ProgressViewModel progressModel_ = this.progressModel;
        OneShotLiveData<Integer> progressModelProgressData = null;
        java.lang.String integerLiveDataProgressDataToStringJavaLangString = null;
        java.lang.String progressModelLabelDataD = null;
        int integerLiveDataProgressDataD = 0;
        Integer integerLiveDataProgressDataDJavaLangInteger = null;

        // 0x17 means any of label, progress, model or full. Label work uses 0x15 and progress work
        // uses 0x16, so a progress change leaves the start label untouched.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (progressModel_ != null) {
                    // read progressModel.labelData
                    progressModelLabelData = progressModel_.getSelectedType();
                }
                // Ties the current label LiveData to local field 0, so its later changes set bit
                // 0x1 and cause a rebind.
                updateLiveDataRegistration(0, progressModelLabelData);


                if (progressModelLabelData != null) {
                    // read progressModel.labelData.getValue()
                    progressModelLabelDataD = progressModelLabelData.getValue() != null ? progressModelLabelData.getValue().getTitle() : null;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (progressModel_ != null) {
                    // read progressModel.progressData
                    progressModelProgressData = progressModel_.getAdjustProgress();
                }
                updateLiveDataRegistration(1, progressModelProgressData);


                if (progressModelProgressData != null) {
                    // read progressModel.progressData.getValue()
                    integerLiveDataProgressDataDJavaLangInteger = (Integer) progressModelProgressData.getValue();
                }
                // safeUnbox turns a missing value into 0, so a null progress shows 0 on the seek
                // bar and "0" in the end label. A value of 35 gives progress 35 and the text "35".
                integerLiveDataProgressDataD = ViewDataBinding.safeUnbox(integerLiveDataProgressDataDJavaLangInteger);
                integerLiveDataProgressDataToStringJavaLangString = java.lang.String.valueOf(integerLiveDataProgressDataD);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full rebind, since it never changes after
            // construction.
            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setProgress(this.seekBar, integerLiveDataProgressDataD);
            TextViewBindingAdapter.setText(this.endLabel, integerLiveDataProgressDataToStringJavaLangString);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.startLabel, progressModelLabelDataD);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        ProgressFragment progressFragment = this.progressFragment;
        boolean progressFragmentNotNull = progressFragment != null;

        if (progressFragmentNotNull) {


            AdjustFilterViewModel.SelectedFilter adjustFilterViewModelSelectedFilterD = null;
            Effect.EffectAdjust adjustFilterViewModelSelectedFilterDFilter = null;
            int adjustFilterViewModelSelectedFilterDFilterTypeDefaultValue = 0;

            AdjustFilterViewModel adjustFilterViewModel = progressFragment.filterViewModel();
            // read filterViewModel.selectedFilter.getValue()
            adjustFilterViewModelSelectedFilterD = adjustFilterViewModel.getSelectedFilter().getValue();

            if (adjustFilterViewModelSelectedFilterD != null) {
                // read {filterViewModel.selectedFilter.getValue()}.filter
                adjustFilterViewModelSelectedFilterDFilter = adjustFilterViewModelSelectedFilterD.getFilter();
            }


            if (adjustFilterViewModelSelectedFilterDFilter != null) {
                // read {filterViewModel.selectedFilter.getValue().filter}.type
                AdjustType adjustFilterViewModelSelectedFilterDFilterType = adjustFilterViewModelSelectedFilterDFilter.getType();
                // read {filterViewModel.selectedFilter.getValue().filter.type}.defaultValue
                adjustFilterViewModelSelectedFilterDFilterTypeDefaultValue = adjustFilterViewModelSelectedFilterDFilterType.getDefaultValue();

                // reset the filter to its default value
                AdjustFilterViewModel adjustFilterViewModel_1 = progressFragment.filterViewModel();
                // With a default value of 50, an EffectReset(50) is posted to effectActions and
                // the progress data is set to 50. postValue delivers later on the main thread,
                // while setValue notifies observers at once, so the seek bar and end label can
                // update before the reset is observed.
                AdjustFilterViewModel.EffectAction.EffectReset effectActionEffectReset = new AdjustFilterViewModel.EffectAction.EffectReset(adjustFilterViewModelSelectedFilterDFilterTypeDefaultValue);
                adjustFilterViewModel_1.getEffectActions().postValue(effectActionEffectReset);

                // move the progress back to the default value as well
                OneShotLiveData<Integer> adjustFilterViewModelProgressData = ((ProgressViewModel) progressFragment.getViewModel()).getAdjustProgress();
                int callDefaultValue = adjustFilterViewModelSelectedFilterDFilterTypeDefaultValue;
                // If this is the same LiveData registered at local field 1, setting it raises bit
                // 0x2, and the seek bar and end label rebind to the default.
                adjustFilterViewModelProgressData.setValue(callDefaultValue);
            }


        }
    }
}
