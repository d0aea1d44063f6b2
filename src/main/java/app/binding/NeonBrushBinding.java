/*
 * Binds the two seek bars of a neon brush panel to a NeonBrushState. Setting the state with
 * setVariable marks bit 0x4. executeBindings then asks the state for two LiveData integers,
 * registers itself as their observer and copies their current values into the seek bars. When
 * either LiveData later changes, onFieldChange sets that source's bit (0x1 for size, 0x2 for
 * blur), and the next rebind touches only that seek bar. Bit 0x10 forces both.
 */
package app.binding;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.OneShotLiveData;
import app.neon2.NeonBrushState;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import timewarp.scan.video.timewarpscan.R;

public final class NeonBrushBinding extends NeonBindingBase {

    /**
     * Maps views that carry an id but no binding expression to slots 3 to 6 of the bindings array,
     * so mapBindings can place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBlur, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.tvColors, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public long mDirtyFlags = -1L;

    public NeonBrushBinding(@NonNull View view) {
        // Seven slots: the root at 0, the two seek bars at 1 and 2, and the id-mapped views at 3
        // to 6.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private NeonBrushBinding(@NonNull View view, final Object[] bindings) {
        // Slot 1 becomes the first seek bar, which shows blur, and slot 2 becomes the second,
        // which shows size.
        super(view, (ISeekBar) bindings[1], (ISeekBar) bindings[2]);

        RecyclerView recyclerView = (RecyclerView) bindings[6];
        TextView tvBlur = (TextView) bindings[3];
        TextView tvColors = (TextView) bindings[5];
        TextView tvSize = (TextView) bindings[4];

        ((ConstraintLayout)bindings[0]).setTag(null);

        ((ISeekBar) bindings[1]).setTag(null);

        ((ISeekBar) bindings[2]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x10L;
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

        final NeonBrushState viewModel = this.mVm;

        Integer sizeValue = null;
        Integer blurValue = null;
        boolean sizeIsNull = false;
        boolean blurIsNull = false;

        // 0x17 is the union of the size mask 0x15 and the blur mask 0x16. For example, flags 0x2
        // from a blur change give 0x2&0x15 = 0 and 0x2&0x16 = 2, so only the blur LiveData is
        // read.
        if ((dirtyFlags & 0x17L) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                final LiveData<?> sizeLiveData = viewModel != null ? viewModel.getValue() : null;
                // Replaces any earlier observer on slot 0 with one on the current LiveData, or
                // removes it when that is null, so a new state stops updates coming from the old
                // one.
                updateLiveDataRegistration(0, sizeLiveData);
                if (sizeLiveData != null) {
                    sizeValue = (Integer) sizeLiveData.getValue();
                }
                sizeIsNull = sizeValue == null;
                dirtyFlags |= sizeIsNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                final LiveData<?> blurLiveData = viewModel != null ? viewModel.getIntensities() : null;
                // Slot 1 tracks the blur source, which is read from getIntensities.
                updateLiveDataRegistration(1, blurLiveData);
                if (blurLiveData != null) {
                    blurValue = (Integer) blurLiveData.getValue();
                }
                blurIsNull = blurValue == null;
                dirtyFlags |= blurIsNull ? 0x100L : 0x80L;
            }
        }

        // A missing LiveData value leaves the seek bar at 0
        final long sizeFlag = dirtyFlags & 0x15L;
        final int sizeProgress = (sizeFlag != 0L && !sizeIsNull) ? sizeValue.intValue() : 0;
        final long blurFlag = dirtyFlags & 0x16L;
        final int blurProgress = (blurFlag != 0L && !blurIsNull) ? blurValue.intValue() : 0;

        if (blurFlag != 0L) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, blurProgress);
        }
        if (sizeFlag != 0L) {
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, sizeProgress);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh reads and applies both LiveData values again, even if they did not
            // change.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the size LiveData, local field 1 the blur LiveData
        switch (localFieldId) {
            case 1: {
                return onBlurProgressChange((OneShotLiveData<Integer>) object, fieldId);
            }
            case 0: {
                return onSizeProgressChange((OneShotLiveData<Integer>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onBlurProgressChange(final OneShotLiveData<Integer> liveData, final int fieldId) {
        // Field id 0 means the whole LiveData value changed; returning true makes the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }

    private boolean onSizeProgressChange(final OneShotLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 11 is the brush state. Marking 0x4 makes the next executeBindings read and register
        // both LiveData sources again.
        if (11 == variableId) {
            mVm = (NeonBrushState) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (3 == variableId) {
            NeonBrushFragment fragment = (NeonBrushFragment) variable;
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }
}
