/*
 * Abstract binding base holding the seek bar view and a SeekBarModel; the 1 passed to super
 * reserves the one observed field that subclasses register as id 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import image.SeekBarModel;

public abstract class SeekBarBaseBinding
  extends ViewDataBinding
{
  public SeekBarModel mModel;
  @NonNull
  public final ISeekBar seekBar;
  
  public SeekBarBaseBinding(View view, ISeekBar seekBar)
  {
    super(null, view, 1);
    this.seekBar = seekBar;
  }
}
