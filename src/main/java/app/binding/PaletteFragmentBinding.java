package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

/**
 * Binding base for the colour palette layout; subclasses fill in the view lookup and the click
 * handling.
 */
public abstract class PaletteFragmentBinding extends ViewDataBinding {

  @NonNull public final FrameLayout root;

  public CreateColorPaletteFragment mPaletteFragment;

  public PaletteFragmentBinding(View _root, FrameLayout root) {
    // The last argument is the count of observed fields; this layout watches none.
    super(null, _root, 0);
    this.root = root;
  }
}
