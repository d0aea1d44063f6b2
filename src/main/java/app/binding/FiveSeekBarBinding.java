/*
 * Abstract base binding that holds five ISeekBar views in fixed first-to-fifth order and a
 * SeekBarModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import textresize.SeekBarModel;

public abstract class FiveSeekBarBinding extends ViewDataBinding {

    @NonNull
    public final ISeekBar firstSeekBar;

    @NonNull
    public final ISeekBar fourthSeekBar;

    @NonNull
    public final ISeekBar fifthSeekBar;

    @NonNull
    public final ISeekBar secondSeekBar;

    @NonNull
    public final ISeekBar thirdSeekBar;

    public SeekBarModel model;

    public FiveSeekBarBinding(View view, ISeekBar seekBar, ISeekBar seekBarTwo, ISeekBar seekBarThree, ISeekBar seekBarFour,
                              ISeekBar seekBarFive) {
        // Reserves seven local observable field slots for change tracking.
        super(null, view, 7);
        this.firstSeekBar = seekBar;
        this.secondSeekBar = seekBarTwo;
        this.thirdSeekBar = seekBarThree;
        this.fourthSeekBar = seekBarFour;
        this.fifthSeekBar = seekBarFive;
    }
}
