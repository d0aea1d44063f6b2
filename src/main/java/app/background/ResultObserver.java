/*
 * Shared Observer whose int selects one of three screens. With 0 it returns a string result from
 * an ElriTecActivity and finishes it, and with 1 it clears a NetworkItem's loading state. Any
 * other value refreshes a NeonBrushFragment's list and highlights the entry whose colour matches
 * the current neon brush. The object and value are cast per branch, so a mismatched pair throws
 * ClassCastException on first emission.
 */
package app.background;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment;

import ui.items.BaseItem;
import ui.items.ColorItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapter2.ItemAdapter;

import checks.NonNullChecks;

import app.brush2.BrushStroke;
import app.editor.BrushType;
import app.neon2.NeonBrushState;

import stickers.NetworkItem;

// Shared observer; declaredField selects which screen declaredField2 is.
public final class ResultObserver implements Observer<Object> {
    /**
     * Branch selector; only 0 and 1 have their own cases, and every other value takes the neon
     * branch.
     */
    public final int declaredField;
    /**
     * Screen for the chosen branch, cast inside onChanged.
     */
    public final Object declaredField2;

    /**
     * The int picks the branch: 0 is a ElriTecActivity, 1 a NetworkItem, anything else a
     * NeonBrushFragment.
     */
    public ResultObserver(Object obj, int i) {
        this.declaredField = i;
        this.declaredField2 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.declaredField2;
        switch (this.declaredField) {
            case 0:
                ElriTecActivity this$0 = (ElriTecActivity) target;
                String it = (String) obj;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                NonNullChecks.checkParameterNotNull(this$0, "this$0");
                // The emitted string goes back to the caller under the "extrasElriTec" extra with
                // result code -1, which is Activity.RESULT_OK. No check guards it, so a null
                // string is put as is.
                Intent intent = new Intent();
                intent.putExtra("extrasElriTec", it);
                this$0.setResult(-1, intent);
                this$0.finish();
                return;
            case 1:
                NetworkItem networkItem = (NetworkItem) target;
                Boolean done = (Boolean) obj;
                NetworkItem.Companion networkCompanion = NetworkItem.Companion;
                NonNullChecks.checkParameterNotNull(networkItem, "this$0");
                // The Boolean value is not read; any emission ends the loading state.
                networkItem.setLoading(false);
                return;
            default:
                NeonBrushFragment neonFragment = (NeonBrushFragment) target;
                List items = (List) obj;
                NonNullChecks.checkParameterNotNull(neonFragment, "this$0");
                ItemAdapter<BaseItem> adapter = neonFragment.getAdapter();
                NonNullChecks.checkValueNotNull(items, "it");
                // The adapter gets the emitted list, but the index below comes from the view
                // model's brushes list. The selection only lands on the right row when both lists
                // have the same order.
                adapter.setItems(items);
                List<BaseItem> brushes = ((NeonBrushState) neonFragment.getViewModel()).getBrushes().getValue();
                if (brushes == null) {
                    return;
                }
                // Brush strokes are kept per BrushType. A missing NEON entry is built with
                // createDefaultBrush and stored, so later reads get the same stroke.
                java.util.Map cache = neonFragment.getBrushViewModel().getBrushMap();
                BrushType key = BrushType.NEON;
                Object stroke = cache.get(key);
                if (stroke == null) {
                    stroke = neonFragment.createDefaultBrush();
                    cache.put(key, stroke);
                }
                // A cached value that is not a Neon stroke returns here and leaves the adapter
                // selection as it was.
                BrushStroke.Neon neonStroke = stroke instanceof BrushStroke.Neon ? (BrushStroke.Neon) stroke : null;
                if (neonStroke == null) {
                    return;
                }
                // Find the colour item matching the current neon brush colour.
                Iterator<BaseItem> iterator = brushes.iterator();
                // Counts to the first ColorItem whose colour equals the brush colour, and
                // non-colour items still advance it. With brushes [title, red, blue] and a blue
                // brush it stops at 2. No match sets -1, which clears the selection.
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    BaseItem next = iterator.next();
                    boolean matches = false;
                    if (next instanceof ColorItem) {
                        if (((ColorItem) next).getColorData().getValue() == neonStroke.getBrushColor()) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i != -1) {
                    neonFragment.getAdapter().select(i);
                    return;
                } else {
                    neonFragment.getAdapter().clearSelection();
                    return;
                }
        }
    }
}
