/*
 * Base binding for panels that have both a seek bar and a switch, and it holds the BorderViewModel
 * they bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import border.ui.BorderViewModel;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBarSwitchBinding extends ViewDataBinding {

    @NonNull
    public final ISeekBar mSeekBar;
    @NonNull
    public final SwitchCompat mSwitch;
    public BorderViewModel mModel;

    public SeekBarSwitchBinding(View root, ISeekBar seekBar, SwitchCompat nullableSwitch) {
        // Reserves three local observer slots, one for each LiveData field that subclasses
        // register.
        super(null, root, 3);
        this.mSeekBar = seekBar;
        this.mSwitch = nullableSwitch;
    }
}
