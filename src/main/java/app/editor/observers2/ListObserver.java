/*
 * LiveData observer for three screens, chosen by kind. Kind 1 refreshes the background filter
 * selection and kind 2 reloads the background layers. For these two kinds the value itself is not
 * read; the update only triggers the refresh. Any other kind fills the MelmeDor fragment's adapter
 * and then highlights the colour that matches its current dash brush.
 */
package app.editor.observers2;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment;

import app.background2.BackgroundEffect;
import app.brush2.BrushStroke;
import app.melmedor.MelmeDorViewModel;
import app.editor.BrushType;

import ui.background.filter.BackgroundFilterFragment;
import ui.items.BaseItem;
import ui.items.ColorItem;

import java.util.HashMap;
import java.util.List;

public final class ListObserver implements Observer<Object> {

    public final int kind;
    public final Object target;

    public ListObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: // BackgroundFilterFragment
                observeSelection((BackgroundFilterFragment) target, (BackgroundEffect) value);
                break;
            case 2: // BackgroundLayerFragment
                observeVisibility((BackgroundLayerFragment) target, (Boolean) value);
                break;
            default: // MelmeDorFragment
                observeAdapter((MelmeDorFragment) target, (List<BaseItem>) value);
                break;
        }
    }

    private void observeAdapter(MelmeDorFragment frg, List<BaseItem> baseItems) {
        frg.getAdapter().setItems(baseItems);

        // Colour matching reads the view model's brush items rather than the list just set. If
        // that LiveData has no value yet, the selection is left unchanged.
        List<BaseItem> baseItems2 = ((MelmeDorViewModel) frg.getViewModel()).getBrushItems().getValue();
        if(baseItems2 == null) return;

        // cached dash brush, created on first use
        HashMap brushCache = frg.getBrushViewModel().getBrushMap();
        // A missing dash brush is created by the fragment and stored in the shared map, so later
        // calls reuse the same instance.
        Object brush = brushCache.get(BrushType.DASH);
        if (brush == null) {
            brush = frg.createDefaultBrush();
            brushCache.put(BrushType.DASH, brush);
        }
        if (!(brush instanceof BrushStroke.Dash)) return;
        int selectedBrushColor = ((BrushStroke.Dash) brush).getBrushColor();

        // Picks the first ColorItem whose colour equals the brush colour. For example, brush
        // colour 0xFF000000 with a matching item at position 3 selects row 3. No match clears the
        // selection.
        int selectedIndex = -1;
        for (int i = 0; i < baseItems2.size(); i++) {
            BaseItem item = baseItems2.get(i);
            if (item instanceof ColorItem && ((ColorItem) item).getColorData().getValue() == selectedBrushColor) {
                selectedIndex = i;
                break;
            }
        }

        if(selectedIndex != -1) {
            frg.getAdapter().select(selectedIndex);
        } else {
            frg.getAdapter().clearSelection();
        }
    }

    private void observeSelection(BackgroundFilterFragment frg, BackgroundEffect bgEffect) {
        frg.updateSelection();
    }

    private void observeVisibility(BackgroundLayerFragment frg, Boolean visible) {
        frg.loadBackgrounds(false);
    }
}
