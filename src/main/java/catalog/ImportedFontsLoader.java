/*
 * Lists the fonts imported into the FontsImported folder under the app's files directory and
 * caches them as FileItem entries in OverlayRepository.overlayItemCache. The disk is scanned only
 * when the cache is empty or reload is true; otherwise the cached list is returned as is. Files
 * are sorted with LastModifiedComparator, and each becomes a FileItem holding its absolute path
 * and modification time.
 */
package catalog;

import android.content.Context;

import app.model.FileItem;
import binding.AppContextHolder;
import checks.NonNullChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Callable;

public final class ImportedFontsLoader implements Callable {
    public final boolean reload;
    @Override
    public final Object call() {
        boolean reload = this.reload;
        ArrayList cache = OverlayRepository.overlayItemCache;
        // For example, with reload false and three cached entries, the method returns at once
        // without reading the folder.
        if (cache.isEmpty() || reload) {
            // The cache is cleared first, so a rescan replaces the old entries instead of
            // duplicating them.
            cache.clear();
            Context context = AppContextHolder.context;
            if (context == null) {
                NonNullChecks.throwUninitialized("context");
                throw null;
            }
            File filesDir = context.getFilesDir();
            File dir = new File(filesDir, "FontsImported");
            if (!dir.exists()) {
                // Creating the folder up front lets a first launch with no imports yield an empty
                // list.
                dir.mkdirs();
            }
            // listFiles returns null when the path is not a readable directory. That case is
            // treated as an empty folder below.
            File[] files = dir.listFiles();
            if (files != null) {
                // A single file needs no ordering, so sorting runs only with two or more files.
                if (files.length > 1) {
                    Comparator comparator = new LastModifiedComparator();
                    if (files.length > 1) Arrays.sort(files, comparator);

                }
            }else{
                files = new File[0];
            }
            File[] filesArray = files;
            int filesArray_size = filesArray.length;
            ArrayList fileDataList = new ArrayList(filesArray_size);
            for(File file1 : filesArray){
                String path = file1.getAbsolutePath();
                NonNullChecks.checkNotNullExpressionValue(path, "it.absolutePath");
                // File.lastModified returns 0 if the file has vanished or cannot be read.
                long lastModified = file1.lastModified();
                FileItem fileData = new FileItem(path, lastModified);

                fileDataList.add(fileData);
            }
            cache.addAll(fileDataList);
        }
        return OverlayRepository.overlayItemCache;
    }

    public ImportedFontsLoader(boolean reload) {
        this.reload = reload;
    }
}
