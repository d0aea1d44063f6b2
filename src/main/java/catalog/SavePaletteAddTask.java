package catalog;

import app.functional.Action;
import app.model.ColorPalette;
import prefs.PreferenceStore;
import json.JsonSerializer;
import reflect.props.NonNullChecks;

import java.util.ArrayList;

/**
 * Appends the palette to the shared buffer, then saves the whole buffer as JSON, so memory and
 * preferences hold the same list.
 */
public final class SavePaletteAddTask implements Action {
    public final ColorPalette data;
    @Override
    public final void run(){
        NonNullChecks.checkNotNullParameter(data, "$data");
        ArrayList DirectoryContents = ColorPaletteRepository.paletteBuffer;
        DirectoryContents.add(data);
        // The full list is rewritten on every add, not just the new entry.
        String str = JsonSerializer.toJson(DirectoryContents);
        PreferenceStore.put("prefSaveColorPalette", str);
    }

    public SavePaletteAddTask(ColorPalette data) {
        this.data = data;
    }
}
