/*
 * Binds a gradient preview card: the ColorGradient model feeds a GradientColorsPreviewView, and
 * the enabled flag sets whether an image view is shown. setVariable stores each value and sets a
 * dirty bit, 1 for enabled and 2 for the gradient, with bit 4 meaning a full refresh.
 * executeBindings clears the bits under the lock and updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

import binding.AdUtils;
import app.model.ColorGradient;
import timewarp.scan.video.timewarpscan.R;

public final class GradientPreviewBinding extends OtherPanelBindingBase {
    @NonNull
    public final GradientColorsPreviewView gradientPreview;
    @NonNull
    public final AppCompatImageView imageView;
    public long dirtyFlags;

    public GradientPreviewBinding(@NonNull View view) {
        // Three slots: the root FitWidthCardView at 0, the preview at 1 and the image at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private GradientPreviewBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.gradientPreview = (GradientColorsPreviewView) bindings[1];
        this.gradientPreview.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting with bit 4 makes the first pass push both the gradient and the visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 2 is the enabled flag and id 1 the gradient; other ids return false.
        if (2 == variableId) {
            enabled = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            viewModel = (ColorGradient) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        ColorGradient colorGradient = viewModel;
        // Mask 5 picks bit 1 or 4, and mask 6 picks bit 2 or 4. For example, setVariable(2, true)
        // leaves bits 1, so only the image visibility is updated and the preview keeps its data.
        long enabledChanged = flags & 5L;
        if ((flags & 6L) != 0L) {
            // A null gradient is passed to the preview as is.
            this.gradientPreview.setData(colorGradient);
        }
        if (enabledChanged != 0L) {
            AdUtils.setViewVisible(this.imageView, enabled);
        }
    }
}
