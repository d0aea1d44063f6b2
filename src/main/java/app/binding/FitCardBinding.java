package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import app.model.ColorData;

/**
 * Binding base for a colour card item carrying an enabled flag and a colour.
 */
public abstract class FitCardBinding extends ViewDataBinding {

  @NonNull public final FitWidthCardView cardView;

  public Boolean mEnabled;

  public ColorData mItem;

  public FitCardBinding(View _root, FitWidthCardView cardView) {
    // No observed fields; both variables arrive only through setVariable.
    super(null, _root, 0);
    this.cardView = cardView;
  }
}
