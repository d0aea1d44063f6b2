/*
 * Keeps three ISeekBar views in step with three Integer LiveData values of a MelmeDorViewModel:
 * alpha, space and size progress. Each LiveData is observed in its own registration slot (0, 1 and
 * 2), and a change sets dirty bit 0x1, 0x2 or 0x4. Setting the view model sets 0x8, and 0x20 means
 * a full invalidation. executeBindings uses a separate mask for each bar, so one LiveData change
 * updates only its own seek bar; a null value or missing view model becomes progress 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.melmedor.MelmeDorViewModel;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import timewarp.scan.video.timewarpscan.R;

public final class MelmeDorBindingImpl extends BaseSeekBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 4 to 9 of the ten-slot array and are looked up but not bound; slot
        // 0 is the root and slots 1 to 3 hold the three seek bars.
        sViewsWithIds.put(R.id.tvWidth, 4);
        sViewsWithIds.put(R.id.tvSpace, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.tvColors, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.guidelineCenter, 9);
    }
    public long dirtyFlags = -1L;

    public MelmeDorBindingImpl(@NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private MelmeDorBindingImpl(android.view.View root, Object[] bindings) {
        super(root, (ISeekBar) bindings[3]
                , (ISeekBar) bindings[2]
                , (ISeekBar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spaceSeekBar.setTag(null);
        this.alphaSeekBar.setTag(null);
        this.sizeSeekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x20 is the full-invalidation bit and is part of every per-bar mask, so the first pass
        // sets all three bars.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        MelmeDorViewModel viewModel = this.viewModel;
        // viewModel.alphaProgress value
        Integer viewModelAlphaProgress = null;
        // viewModel.alphaProgress value == null
        boolean viewModelAlphaProgressNull = false;
        // viewModel.spaceProgress value
        Integer viewModelSpaceProgress = null;
        // viewModel.spaceProgress value == null
        boolean viewModelSpaceProgressNull = false;
        // viewModel.sizeProgress value
        Integer viewModelSizeProgress = null;
        // viewModel.sizeProgress value == null
        boolean viewModelSizeProgressNull = false;

        // 0x2f is the union of every bit that leads to reading a LiveData: 0x1, 0x2, 0x4, 0x8 and
        // 0x20.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 is 0x20|0x08|0x01, so alpha is re-read on invalidation, on a new view model or
            // on an alpha change. If only the space LiveData fired, dirtyFlags is 0x2, and 0x2 &
            // 0x29 is 0, so alpha is neither read nor set.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData alphaProgress = null;
                if (viewModel != null) {
                    alphaProgress = viewModel.getAlphaProgress();
                }
                updateLiveDataRegistration(0, alphaProgress);
                if (alphaProgress != null) {
                    viewModelAlphaProgress = (Integer) alphaProgress.getValue();
                }
                viewModelAlphaProgressNull = viewModelAlphaProgress == null;
                if (viewModelAlphaProgressNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData spaceProgress = null;
                if (viewModel != null) {
                    // The space LiveData comes from viewModel.getValue(), not from a getter named
                    // for progress.
                    spaceProgress = viewModel.getValue();
                }
                updateLiveDataRegistration(1, spaceProgress);
                if (spaceProgress != null) {
                    viewModelSpaceProgress = (Integer) spaceProgress.getValue();
                }
                viewModelSpaceProgressNull = viewModelSpaceProgress == null;
                if (viewModelSpaceProgressNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData sizeProgress = null;
                if (viewModel != null) {
                    sizeProgress = viewModel.getSizeProgress();
                }
                updateLiveDataRegistration(2, sizeProgress);
                if (sizeProgress != null) {
                    viewModelSizeProgress = (Integer) sizeProgress.getValue();
                }
                viewModelSizeProgressNull = viewModelSizeProgress == null;
                if (viewModelSizeProgressNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // A null value, or no view model at all, yields progress 0. The same guard lets unboxing
        // run only when the value was read and is non-null.
        int alphaProgressValue = (dirtyFlags & 0x29L) != 0 && !viewModelAlphaProgressNull ? viewModelAlphaProgress.intValue() : 0;
        int spaceProgressValue = (dirtyFlags & 0x2aL) != 0 && !viewModelSpaceProgressNull ? viewModelSpaceProgress.intValue() : 0;
        int sizeProgressValue = (dirtyFlags & 0x2cL) != 0 && !viewModelSizeProgressNull ? viewModelSizeProgress.intValue() : 0;

        // SeekBarBindingAdapter.setProgress changes a bar only when the new value differs from its
        // current progress.
        if ((dirtyFlags & 0x2aL) != 0) {
            SeekBarBindingAdapter.setProgress(this.spaceSeekBar, spaceProgressValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            SeekBarBindingAdapter.setProgress(this.alphaSeekBar, alphaProgressValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            SeekBarBindingAdapter.setProgress(this.sizeSeekBar, sizeProgressValue);
        }
    }

    /**
     * Resets to 0x20 alone, which every per-bar mask contains, so all three bars are re-read.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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

    /**
     * Slots 0, 1 and 2 are the alpha, space and size LiveData registered in executeBindings.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlphaProgress((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelSpaceProgress((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSizeProgress((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks this bar's bit and reports the change as handled; other ids change
     * nothing.
     */
    private boolean onChangeViewModelAlphaProgress(LiveData ViewModelAlphaProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSpaceProgress(LiveData ViewModelSpaceProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSizeProgress(LiveData ViewModelSizeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 stores the view model and sets 0x8, so all three bars are re-read. Id 3 is cast to
     * MelmeDorFragment and then dropped, yet still returns true. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11: view model, 3: fragment (not used by the layout)
        if (11 == variableId) {
            this.viewModel = (MelmeDorViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            MelmeDorFragment fragment = (MelmeDorFragment) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
