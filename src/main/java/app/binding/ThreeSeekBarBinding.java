/*
 * Holds three ISeekBar references and a nullable ShadowViewModel for a layout, leaving variable
 * handling and binding logic to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import shadow.ShadowViewModel;

public abstract class ThreeSeekBarBinding extends ViewDataBinding {

    @NonNull public final ISeekBar seekBarOne;

    @NonNull public final ISeekBar seekBarTwo;

    @NonNull public final ISeekBar seekBarThree;

    @Nullable public ShadowViewModel viewModel;


    public ThreeSeekBarBinding(
            View root,
            ISeekBar seekBarOne,
            ISeekBar seekBarTwo,
            ISeekBar seekBarThree) {
        // The 3 passed on is the number of observable local fields ViewDataBinding tracks for this
        // layout.
        super(null, root, 3);
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
    }
}
