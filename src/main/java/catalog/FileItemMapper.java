/*
 * Converts a list of FileItem into a new ArrayList of FontLocalItem entries. Each entry's display
 * name is derived from the file by AssetFileNames.fromFile, and entries keep the input order.
 */
package catalog;

import app.functional.Function;
import app.model.FileItem;
import app.mapping.ItemMapper;
import collections.CollectionUtils;
import files.AssetFileNames;
import checks.NonNullChecks;
import ui.items.FontLocalItem;

import java.util.ArrayList;
import java.util.List;

public final class FileItemMapper implements Function {
    public final ItemMapper mapper;

    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(mapper, "$mapper");
        NonNullChecks.checkNotNullParameter(it, "list");
        // The result is pre-sized from the input via CollectionUtils.sizeOrDefault, with 10 as the
        // fallback capacity.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (FileItem fileItem : (Iterable<FileItem>) it) {
            NonNullChecks.checkNotNullParameter(fileItem, "fileItem");
            // The name shown for a font comes from the file item itself, not from a stored title.
            String name = AssetFileNames.fromFile(fileItem);
            mapped.add(new FontLocalItem(name, fileItem));
        }
        return mapped;
    }

    public FileItemMapper(ItemMapper mapper) {
        this.mapper = mapper;
    }
}
