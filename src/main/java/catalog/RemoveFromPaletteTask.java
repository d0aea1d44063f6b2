/*
 * Removes one palette from ColorPaletteRepository.paletteBuffer and saves the whole remaining
 * buffer as JSON under the "prefSaveColorPalette" preference. A palette matches when its colours'
 * string form equals that of item.
 */
package catalog;

import app.functional.Action;
import app.model.ColorPalette;
import prefs.Prefs;
import json.JsonUtils;
import checks.NonNullChecks;

import java.util.ArrayList;

public final class RemoveFromPaletteTask implements Action {
    public final ColorPalette item;

    @Override
    public final void run(){
        NonNullChecks.checkNotNullParameter(item, "$item");

        int i = 0;
        int i2 = -1;
        boolean h = false;
        for (Object colorItem : ColorPaletteRepository.paletteBuffer) {
            // Matching compares the toString of the colour lists, so a different object with the
            // same colours still counts as the same palette.
            if (NonNullChecks.areEqual(((ColorPalette) colorItem).getColors().toString(), item.getColors().toString())) {
                h=true;
                i2 = i;
                // The loop stops at the first match, so only one copy of a duplicated palette is
                // removed per run.
                break;
            }
            i++;
        }
        // When nothing matches, neither the buffer nor the preference is touched.
        if (h) {
            ArrayList DirectoryContents = ColorPaletteRepository.paletteBuffer;
            // remove is called with an int index, which removes the element at that position.
            DirectoryContents.remove(i2);
            String str = JsonUtils.INSTANCE.toJson(DirectoryContents);
            Prefs.putString("prefSaveColorPalette", str);
        }
    }

    public RemoveFromPaletteTask(ColorPalette item) {
        this.item = item;
    }
}
