/*
 * Abstract binding base that keeps the apply, save and expand controls and a line view, plus the
 * fragment that click handling in subclasses reads; it declares no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;

public abstract class ElriTecBinding
  extends ViewDataBinding
{
  /**
   * Stays null until a subclass sets it through setVariable; the handlers there check it before
   * use.
   */
  public ElriTecGradientsFragment mFragment;
  @NonNull
  public final AppCompatImageView buttonApply;
  @NonNull
  public final AppCompatImageView buttonSave;
  @NonNull
  public final FrameLayout buttonExpand;
  @NonNull
  public final View line;
  
  public ElriTecBinding(View view, AppCompatImageView buttonApply, AppCompatImageView buttonSave, FrameLayout buttonExpand, View line)
  {
    super(null, view, 0);
    this.buttonApply = buttonApply;
    this.buttonSave = buttonSave;
    this.buttonExpand = buttonExpand;
    this.line = line;
  }
}
