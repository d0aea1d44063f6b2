/*
 * Builds the two category sections of a picker, blocking on each source in turn. The first section
 * is titled from the colours string and holds a BorderPickItem, then one FitBorderColorDataItem
 * per colour from PaletteLoader.COLORS. The second section is titled from the images string and
 * holds one AlnoZaImageItem per asset from ImageBrushLoader. The context in AppContextHolder must
 * be set before the titles are read.
 */
package catalog;

import android.content.Context;

import app.model.AssetItem;
import app.model.ColorData;
import binding.AppContextHolder;
import io.reactivex.rxjava3.core.Single;
import checks.NonNullChecks;
import app.sticker5.StickerRepository;
import timewarp.scan.video.timewarpscan.R;
import ui.items.BorderPickItem;
import ui.items.FitBorderColorDataItem;
import ui.items.AlnoZaCategoryItem;
import ui.items.AlnoZaImageItem;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class PickerOptionsLoader implements Callable {
    public static final PickerOptionsLoader INSTANCE = new PickerOptionsLoader();

    @Override
    public final Object call() {
        ArrayList list = new ArrayList();
        // PaletteLoader.COLORS runs through a Single and is awaited here, so the colour resource
        // array is parsed again on each call.
        List colors = (List)Single.fromCallable(PaletteLoader.COLORS).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colors, "ColorRepository.getColors().blockingGet()");
        Iterable colors_data = (Iterable)colors;
        ArrayList colors_items = new ArrayList();
        // The pick entry leads the colour section, so n colours make n + 1 entries.
        colors_items.add(BorderPickItem.INSTANCE);

        Collection colorEntries = new ArrayList(CollectionUtils.sizeOrDefault(colors_data, 10));
        Iterator woord = colors_data.iterator();
        while(woord.hasNext()){
            Object colorItem = (ColorData)woord.next();
            FitBorderColorDataItem fitws = new FitBorderColorDataItem((ColorData)colorItem);
            colorEntries.add(fitws);
        }
        colors_items.addAll((List)colorEntries);
        // Passing an empty argument array makes the title the raw string resource.
        Object[] data = new Object[0];
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String string = context.getString(R.string.colors, Arrays.copyOf(data, data.length));
        NonNullChecks.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
        // The colour section is added first, which keeps it ahead of the images section.
        AlnoZaCategoryItem alnoza1 = new AlnoZaCategoryItem(string, colors_items);
        list.add(alnoza1);

        StickerRepository layerRepository = StickerRepository.INSTANCE;
        // The image brushes are loaded synchronously, and blockingGet rethrows any error from
        // ImageBrushLoader.
        Object brushes = (List)Single.fromCallable(ImageBrushLoader.INSTANCE).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(brushes, "ImageBrushRepository.getImages().blockingGet()");

        Iterable brushItems = (List) brushes;

        // Unlike the colour section, the images section has no leading pick entry.
        Collection imageEntries = new ArrayList(CollectionUtils.sizeOrDefault(brushItems, 10));
        Iterator woord_2 = brushItems.iterator();
        while(woord_2.hasNext()){
            Object brushItem = (AssetItem)woord_2.next();
            AlnoZaImageItem assetsitem = new AlnoZaImageItem((AssetItem)brushItem);
            imageEntries.add((AlnoZaImageItem)assetsitem);
        }
        Object[] data_2 = new Object[0];
        Context context_2 = AppContextHolder.context;
        if (context_2 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String string_2 = context_2.getString(R.string.images, Arrays.copyOf(data_2, data_2.length));
        NonNullChecks.checkNotNullExpressionValue(string_2, "EditorApp.context.getString(stringRes, *data)");
        AlnoZaCategoryItem alnoza_2 = new AlnoZaCategoryItem(string_2, (List)imageEntries);
        // The result always holds exactly two categories, colours then images, even when either
        // source returns nothing.
        list.add(alnoza_2);

        return (List)list;
    }
}
