/*
 * Appends a palette to ColorPaletteRepository.paletteBuffer, then saves the whole buffer as JSON
 * under "prefSaveColorPalette".
 */
package catalog;

import app.functional.Action;
import app.model.ColorPalette;
import prefs.Prefs;
import json.JsonUtils;
import checks.NonNullChecks;

import java.util.ArrayList;

public final class SavePaletteAddTask implements Action {
    public final ColorPalette data;
    @Override
    public final void run(){
        NonNullChecks.checkNotNullParameter(data, "$data");
        ArrayList DirectoryContents = ColorPaletteRepository.paletteBuffer;
        // No duplicate check is made, so saving the same palette twice stores it twice.
        DirectoryContents.add(data);
        // The full list is re-serialised each time, so the preference always mirrors the buffer.
        String str = JsonUtils.INSTANCE.toJson(DirectoryContents);
        Prefs.putString("prefSaveColorPalette", str);
    }

    public SavePaletteAddTask(ColorPalette data) {
        this.data = data;
    }
}
