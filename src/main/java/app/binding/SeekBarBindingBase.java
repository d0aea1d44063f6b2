/*
 * Abstract binding base holding a seek bar and a NeonItemsViewModel slot; passing 0x1 to
 * ViewDataBinding reserves one observable local field for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.neon.NeonItemsViewModel;

public abstract class SeekBarBindingBase extends ViewDataBinding {

    @NonNull
    public final ISeekBar seekBar;
    public NeonItemsViewModel seekBarModel;

    public SeekBarBindingBase(View root, ISeekBar seekBar) {
        super(null, root, 0x1);
        this.seekBar = seekBar;
    }
}
