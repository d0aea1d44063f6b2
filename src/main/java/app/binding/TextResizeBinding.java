package app.binding;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize.TextResizeFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.base2.OneShotLiveData;
import textresize.SeekBarModel;
import timewarp.scan.video.timewarpscan.R;

/**
 * Binding for the five-slider resize panel; each model LiveData has its own dirty bit, and 0x200
 * forces a full first rebind.
 */
public final class TextResizeBinding extends FiveSeekBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the views that have ids but no binding expressions to their slots in the bindings
        // array, from 6 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWidth, 6);
        sViewsWithIds.put(R.id.tvHeight, 7);
        sViewsWithIds.put(R.id.tvSize, 8);
        sViewsWithIds.put(R.id.tvLineSpacing, 9);
        sViewsWithIds.put(R.id.tvLetterSpacing, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    /**
     * Starts at -1 so every bit counts as dirty until the constructor sets the initial value.
     */
    public long dirtyFlags = -1L;

    public TextResizeBinding(@NonNull View root) {
        // Twelve slots: root at 0, seek bars at 1 to 5, and the views listed in sViewsWithIds at 6
        // to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private TextResizeBinding(@NonNull View root, Object[] bindings) {
        // The slots are not in order: fourth is slot 5 and fifth is slot 3, so keep this mapping
        // when the layout changes.
        super(root, (ISeekBar) bindings[1], (ISeekBar) bindings[2], (ISeekBar) bindings[5], (ISeekBar) bindings[4], (ISeekBar) bindings[3]);
        // views without a binding are only type-checked
        Guideline guideline = (Guideline) bindings[11];
        TextView heightLabel = (TextView) bindings[7];
        TextView letterSpacingLabel = (TextView) bindings[10];
        TextView lineSpacingLabel = (TextView) bindings[9];
        TextView sizeLabel = (TextView) bindings[8];
        TextView widthLabel = (TextView) bindings[6];

        ((NestedScrollView) bindings[0]).setTag(null);

        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.thirdSeekBar.setTag(null);
        this.fourthSeekBar.setTag(null);
        this.fifthSeekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x200 is included in every group mask below, so the first executeBindings reads
            // and applies every value.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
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
        // Id 11 stores the model and marks bit 0x80, which is part of every LiveData mask, so all
        // seven are registered again.
        if (11 == variableId) {
            this.model = (SeekBarModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            // The fragment value is only cast, never stored, so passing the wrong type still
            // throws ClassCastException.
            TextResizeFragmentEditor fragment = (TextResizeFragmentEditor) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration indexes in executeBindings; the
        // return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onModelFourthProgress((OneShotLiveData) object, fieldId);
            case 1:
                return onModelSecondMax((OneShotLiveData) object, fieldId);
            case 2:
                return onModelFifthProgress((OneShotLiveData) object, fieldId);
            case 3:
                return onModelThirdProgress((OneShotLiveData) object, fieldId);
            case 4:
                return onModelFirstMax((OneShotLiveData) object, fieldId);
            case 5:
                return onModelFirstProgress((OneShotLiveData) object, fieldId);
            case 6:
                return onModelSecondProgress((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below only marks its own bit (0x1 to 0x40) for field id 0, which is a change of
     * the whole LiveData value.
     */
    private boolean onModelFourthProgress(OneShotLiveData modelFourthProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelSecondMax(OneShotLiveData modelSecondMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelFifthProgress(OneShotLiveData modelFifthProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelThirdProgress(OneShotLiveData modelThirdProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelFirstMax(OneShotLiveData modelFirstMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelFirstProgress(OneShotLiveData modelFirstProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelSecondProgress(OneShotLiveData modelSecondProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read the flags and clear them under the lock, so a change during the rebind sets a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SeekBarModel model = this.model;
        Integer modelFourthProgressGet;
        boolean modelFourthProgressNull;
        int modelSecondMaxGet;
        int modelFifthProgressGet;
        Integer modelThirdProgressGet;
        boolean modelThirdProgressNull;
        int modelFirstMaxGet;
        int modelFirstProgressGet;
        int modelSecondProgressGet;

        // 0x2ff covers the seven LiveData bits, the model bit 0x80 and the initial bit 0x200; any
        // other set of bits skips every read.
        if ((dirtyFlags & 0x2ffL) != 0L) {

            // Mask 0x281 is own bit 0x1 plus model 0x80 plus initial 0x200; every mask below is
            // built the same way.
            if ((dirtyFlags & 0x281L) != 0L) {
                LiveData fourthProgress = model != null ? model.fourthProgress : null;
                // Registering again moves the listener to the current model's LiveData, or drops
                // it when the model is null.
                updateLiveDataRegistration(0, fourthProgress);

                // read model.fourthProgress.getValue()
                modelFourthProgressGet = fourthProgress != null ? (Integer) fourthProgress.getValue() : null;

                modelFourthProgressNull = modelFourthProgressGet == null;
                if ((dirtyFlags & 0x281L) != 0L) {
                    // Bits 0x800 and 0x400 are only set on the local copy, so they never reach
                    // this.dirtyFlags and later checks ignore them.
                    dirtyFlags |= modelFourthProgressNull ? 0x800L : 0x400L;
                }
            } else {
                modelFourthProgressGet = null;
                modelFourthProgressNull = false;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                LiveData secondMax = model != null ? model.secondMax : null;
                updateLiveDataRegistration(1, secondMax);

                // read safeUnbox(model.secondMax.getValue())
                modelSecondMaxGet = ViewDataBinding.safeUnbox(secondMax != null ? (Integer) secondMax.getValue() : null);
            } else {
                modelSecondMaxGet = 0;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                LiveData fifthProgress = model != null ? model.fifthProgress : null;
                updateLiveDataRegistration(2, fifthProgress);

                // read safeUnbox(model.fifthProgress.getValue())
                modelFifthProgressGet = ViewDataBinding.safeUnbox(fifthProgress != null ? (Integer) fifthProgress.getValue() : null);
            } else {
                modelFifthProgressGet = 0;
            }
            if ((dirtyFlags & 0x288L) != 0L) {
                LiveData thirdProgress = model != null ? model.thirdProgress : null;
                updateLiveDataRegistration(3, thirdProgress);

                // read model.thirdProgress.getValue()
                modelThirdProgressGet = thirdProgress != null ? (Integer) thirdProgress.getValue() : null;

                modelThirdProgressNull = modelThirdProgressGet == null;
                if ((dirtyFlags & 0x288L) != 0L) {
                    dirtyFlags |= modelThirdProgressNull ? 0x2000L : 0x1000L;
                }
            } else {
                modelThirdProgressGet = null;
                modelThirdProgressNull = false;
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                LiveData firstMax = model != null ? model.firstMax : null;
                updateLiveDataRegistration(4, firstMax);

                // read safeUnbox(model.firstMax.getValue())
                modelFirstMaxGet = ViewDataBinding.safeUnbox(firstMax != null ? (Integer) firstMax.getValue() : null);
            } else {
                modelFirstMaxGet = 0;
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                LiveData firstProgress = model != null ? model.firstProgress : null;
                updateLiveDataRegistration(5, firstProgress);

                // read safeUnbox(model.firstProgress.getValue())
                modelFirstProgressGet = ViewDataBinding.safeUnbox(firstProgress != null ? (Integer) firstProgress.getValue() : null);
            } else {
                modelFirstProgressGet = 0;
            }
            if ((dirtyFlags & 0x2c0L) != 0L) {
                LiveData secondProgress = model != null ? model.secondProgress : null;
                updateLiveDataRegistration(6, secondProgress);

                // read safeUnbox(model.secondProgress.getValue())
                modelSecondProgressGet = ViewDataBinding.safeUnbox(secondProgress != null ? (Integer) secondProgress.getValue() : null);
            } else {
                modelSecondProgressGet = 0;
            }
        } else {
            modelFourthProgressGet = null;
            modelFourthProgressNull = false;
            modelSecondMaxGet = 0;
            modelFifthProgressGet = 0;
            modelThirdProgressGet = null;
            modelThirdProgressNull = false;
            modelFirstMaxGet = 0;
            modelFirstProgressGet = 0;
            modelSecondProgressGet = 0;
        }
        long fourthProgressDirty = dirtyFlags & 0x281L;
        // Third and fourth progress are kept boxed so that null can become 0 explicitly; intValue
        // is only called when the value is known to be non-null.
        int modelFourthProgressModelFourthProgressGet = fourthProgressDirty != 0L && !modelFourthProgressNull ? modelFourthProgressGet.intValue() : 0;
        long thirdProgressDirty = dirtyFlags & 0x288L;
        int modelThirdProgressModelThirdProgressGet = thirdProgressDirty != 0L ? modelThirdProgressNull ? 0 : modelThirdProgressGet.intValue() : 0;

        // Max is applied before progress, so a progress above the old max is not clamped to it.
        if ((dirtyFlags & 0x290L) != 0L) {
            this.firstSeekBar.setMax(modelFirstMaxGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, modelFirstProgressGet);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            this.secondSeekBar.setMax(modelSecondMaxGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, modelSecondProgressGet);
        }
        if (thirdProgressDirty != 0L) {
            SeekBarBindingAdapter.setProgress(this.thirdSeekBar, modelThirdProgressModelThirdProgressGet);
        }
        if (fourthProgressDirty != 0L) {
            SeekBarBindingAdapter.setProgress(this.fourthSeekBar, modelFourthProgressModelFourthProgressGet);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.fifthSeekBar, modelFifthProgressGet);
        }
    }
}
