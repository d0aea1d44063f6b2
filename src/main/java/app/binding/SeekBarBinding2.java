package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.editor.observers.FitBorderViewModel;

/**
 * Binding base for a layout with one seek bar driven by the fit-border view model.
 */
public abstract class SeekBarBinding2 extends ViewDataBinding {

  @NonNull public final ISeekBar seekBar;

  public FitBorderViewModel mVm;

  public SeekBarBinding2(View _root, ISeekBar seekBar) {
    // One observed field: the fit border position.
    super(null, _root, 1);
    this.seekBar = seekBar;
  }
}
