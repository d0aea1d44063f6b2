/*
 * Keeps the three slider views and the view model for a subclass; the 3 passed to ViewDataBinding
 * reserves one observed-field slot per progress LiveData.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.melmedor.MelmeDorViewModel;

/**
 * Base of the dash brush screen's binding (fragment_brush_dash): its size, space and width (alpha) sliders and
 * the view model whose three progress LiveData (observed fields 0-2) drive them.
 */
public abstract class BaseSeekBarBinding extends ViewDataBinding {
    public final ISeekBar sizeSeekBar;
    public final ISeekBar spaceSeekBar;
    public final ISeekBar alphaSeekBar;
    /**
     * Null until the screen assigns its view model.
     */
    @Nullable
    public MelmeDorViewModel viewModel;

    protected BaseSeekBarBinding(View root, ISeekBar sizeSeekBar, ISeekBar spaceSeekBar, ISeekBar alphaSeekBar) {
        super(null, root, 3);
        this.sizeSeekBar = sizeSeekBar;
        this.spaceSeekBar = spaceSeekBar;
        this.alphaSeekBar = alphaSeekBar;
    }
}
