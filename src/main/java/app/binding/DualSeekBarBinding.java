package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.decorator.state.ValuePairViewModel;

/**
 * Binding base for a layout with two seek bars driven by one value-pair view model.
 */
public abstract class DualSeekBarBinding extends ViewDataBinding {

  @NonNull public final ISeekBar firstSeekBar;

  @NonNull public final ISeekBar secondSeekBar;

  public ValuePairViewModel mVm;

  public DualSeekBarBinding(View _root, ISeekBar seekBar,
      ISeekBar appCompatSeekBar) {
    // Two observed fields, one for each progress value of the view model.
    super(null, _root, 2);
    this.firstSeekBar = seekBar;
    this.secondSeekBar = appCompatSeekBar;
  }
}
