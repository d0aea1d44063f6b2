/*
 * Strips the last extension from a file name, so "a.b.ttf" becomes "a.b". Names without a dot, or
 * starting with one such as ".ttf", come back whole.
 */
package files;

import java.io.File;

import app.model.FileItem;

/**
 * Display names of font files: the file's name without its extension ("Lobster.ttf" is "Lobster").
 */
public final class AssetFileNames {
    private AssetFileNames() {
    }

    public static String fromFile(FileItem item) {
        String name = new File(item.getFilePath()).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
