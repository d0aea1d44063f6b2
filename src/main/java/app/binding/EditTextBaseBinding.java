/*
 * Abstract binding base that holds the card and container views plus an activity reference for
 * subclasses; the 0 passed to super means no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;

public abstract class EditTextBaseBinding
  extends ViewDataBinding
{
  public EditTextActivity mActivity;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final FrameLayout container;
  
  public EditTextBaseBinding(View view, CardView cardView, FrameLayout container)
  {
    super(null, view, 0);
    this.cardView = cardView;
    this.container = container;
  }
}
