/*
 * Abstract binding for a text color palette layout with two frame containers. It has public slots
 * for the palette fragment and a color view model.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;

import bm.TextColorPaletteViewModel;

public abstract class PaletteBinding extends ViewDataBinding {

    public TextColorPaletteFragmentEditor paletteFragment;

    public TextColorPaletteViewModel colorSelector;

    @NonNull
    public final FrameLayout paletteContainer;

    @NonNull
    public final FrameLayout secondaryContainer;

    public PaletteBinding(View root, FrameLayout paletteContainer, FrameLayout secondaryContainer) {
        // The 1 passed to super declares one observable local field for change tracking.
        super(null, root, 1);
        this.paletteContainer = paletteContainer;
        this.secondaryContainer = secondaryContainer;
    }
}
