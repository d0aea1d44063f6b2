package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.neon2.NeonBrushState;

public abstract class NeonBindingBase extends ViewDataBinding {

  @NonNull public final ISeekBar firstSeekBar;

  @NonNull public final ISeekBar secondSeekBar;

  public NeonBrushState mVm;

  public NeonBindingBase(View _root, ISeekBar seekBar,
      ISeekBar appCompatSeekBar) {
    super(null, _root, 2);
    this.firstSeekBar = seekBar;
    this.secondSeekBar = appCompatSeekBar;
  }
}
