/*
 * Binds the glitch progress layout by hand: the model's intensity LiveData drives the seek bar,
 * and a tap on the icon calls done on the activity. Changes set bits in dirtyFlags and request a
 * rebind. executeBindings then clears the flags, re-registers the intensity LiveData and copies
 * its value into the bar.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.GlitchProgressBinding;
import app.transition.data.GlitchFilterViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress.AdjustProgressGlitchActivity;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import timewarp.scan.video.timewarpscan.R;

/**
 * Data binding of layout activity_adjust_progress_glitch (AdjustProgressGlitchActivity): the seek bar shows the
 * model's intensity (variable 11), the icon is the screen's done (the activity, variable 3).
 */
public final class AdjustProgressGlitchBinding extends GlitchProgressBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x7, the three bits
     * used here.
     */
    private long dirtyFlags = -1;

    public AdjustProgressGlitchBinding(@NonNull View root) {
        // mapBindings collects three views from the root; the casts below require index 1 to be
        // the icon and index 2 the seek bar.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private AdjustProgressGlitchBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (ISeekBar) bindings[2]);
        root.setTag(null);
        mIconView.setTag(null);
        mSeekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener reads mActivity at tap time, so setting the activity later needs no rebind,
        // and a null activity makes the tap do nothing.
        mIconView.setOnClickListener(v -> {
            AdjustProgressGlitchActivity activity = mActivity;
            if (activity != null) activity.done();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a model change sets bit 0x2 and rebinds. An unknown id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (variableId == 11) {
            mModel = (GlitchFilterViewModel) variable;
        } else if (variableId == 3) {
            mActivity = (AdjustProgressGlitchActivity) variable;
            return true;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<Integer> intensity = mModel != null ? mModel.getIntensityState() : null;
        // Registering the LiveData as local field 0 routes later intensity changes to
        // onFieldChange, which sets bit 0x1 and returns true so the base rebinds.
        updateLiveDataRegistration(0, intensity);
        Integer value = intensity != null ? intensity.getValue() : null;
        // A null value leaves the bar where it is; moving the bar writes nothing back to the model
        // here.
        if (value != null) mSeekBar.setProgress(value);
    }
}
