/*
 * Binds one gradient list item: a Boolean marks the item's frame as selected, and a ColorGradient
 * is handed to the preview view. setVariable records the change as a dirty bit, 0x1 for the flag
 * and 0x2 for the gradient, and schedules a rebind. executeBindings snapshots and clears the bits,
 * and 0x4 forces both updates.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ColorGradient;
import binding.BindingAdapters;

import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

import timewarp.scan.video.timewarpscan.R;

public final class GradientColorsItemBinding extends OtherPanelBindingBase {

    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final GradientColorsPreviewView preview;

    public GradientColorsItemBinding(@NonNull View view) {
        super(view);

        // Two tagged views: index 0 is the root frame and index 1 is the preview.
        final Object[] bindings = mapBindings(null, view, 2, null, null);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);

        this.preview = (GradientColorsPreviewView) bindings[1];
        this.preview.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Boolean enabled = this.enabled;

        final ColorGradient viewModel = this.viewModel;

        // For example, flags 0x2 after setting the gradient give 0x2&0x6 = 2 and 0x2&0x5 = 0, so
        // only the preview is refreshed.
        final long viewModelFlag = dirtyFlags & 0x6L;
        final long flagEnabled = dirtyFlags & 0x5L;

        if (flagEnabled != 0L) {
            BindingAdapters.bindSelected(this.frame, enabled);
        }

        if (viewModelFlag != 0L) {
            // There is no null check here, so a cleared gradient reaches the preview as null.
            preview.setData(viewModel);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // Ids 2 and 1 are the variable ids for the flag and the gradient. Any other id returns
        // false so the caller knows the value was not set.
        if (2 == variableId) {
            enabled = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            viewModel = (ColorGradient) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
