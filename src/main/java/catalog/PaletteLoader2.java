/*
 * Assembles the data for a text colour palette screen as two item lists. The first list starts
 * with the create-palette entry, followed by the user's palettes parsed from JSON stored in
 * preferences. Those parsed palettes also replace the contents of the shared
 * ColorPaletteRepository.paletteBuffer. The second list flattens the repository's built-in palette
 * packs, with each colour string parsed into a colour. Both lists are returned together in a
 * TextColorPaletteViewModel.Data.
 */
package catalog;

import android.graphics.Color;

import app.model.ColorData;
import app.model.ColorPalette;
import app.model.ColorPalettePack;

import json.JsonUtils;

import prefs.Prefs;

import ui.items.ColorPaletteCreateItem;
import ui.items.ColorPaletteItem;

import bm.TextColorPaletteViewModel;

import collections.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PaletteLoader2 implements Callable {
    public static final PaletteLoader2 INSTANCE = new PaletteLoader2();

    @Override
    public final Object call() {
        ArrayList colorPaletteItems = new ArrayList<>();
        ArrayList colorPackItems = new ArrayList<>();
        // первым идет блок создания
        colorPaletteItems.add(ColorPaletteCreateItem.INSTANCE);
        // вторым - список пользовательских палитр
        String savedJson = Prefs.getString("prefSaveColorPalette", "[]");
        // Guards against a null preference value by falling back to an empty JSON array.
        String json = savedJson != null ? savedJson : "[]";
        // ColorPaletteListSource supplies the Type that fromJson parses the stored array into.
        Type type = new ColorPaletteListSource().getType();
        List parsed = (List) JsonUtils.INSTANCE.fromJson(json, type);
        // A null parse result becomes an empty list; otherwise the parsed list is copied.
        List loaded = parsed != null ? new ArrayList(parsed) : new ArrayList();
        ArrayList<ColorPalette> palettes = ColorPaletteRepository.paletteBuffer;
        // Clearing first makes the buffer match the saved JSON instead of growing across calls.
        palettes.clear();
        palettes.addAll(loaded);
        List<ColorPaletteItem> userPaletteItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(palettes, 10));
        for (ColorPalette palette : palettes) {
            ColorPaletteItem item = new ColorPaletteItem(palette);
            userPaletteItems.add(item);
        }
        colorPaletteItems.addAll(userPaletteItems);
        // третьим - готовые наборы директорий цветов
        List<ColorPalettePack> palettePacks = ColorPaletteRepository.INSTANCE.getPalettePacks();
        for (ColorPalettePack pack : palettePacks) {
            Iterable<List<String>> packLists = pack.getItems();
            List<ColorPaletteItem> packItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(packLists, 10));
            for (List<String> packItem : packLists) {
                // строки превращаем в цвета
                List<ColorData> packColors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(packItem, 10));
                for (String packRawColor : packItem) {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException otherwise, which aborts the whole call.
                    int color = Color.parseColor(packRawColor);
                    packColors.add(new ColorData(color));
                }
                ColorPalette colorPalette = new ColorPalette(packColors, false);
                ColorPaletteItem item = new ColorPaletteItem(colorPalette);
                packItems.add(item);
            }
            // Palettes from all packs go into one flat list in pack order, with no marker where
            // one pack ends.
            colorPackItems.addAll(packItems);
        }
        return new TextColorPaletteViewModel.Data(colorPaletteItems, colorPackItems);
    }
}
