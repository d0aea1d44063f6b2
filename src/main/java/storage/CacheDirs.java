/*
 * Hands out paths in the editor's working folder and in the caches. Folders are created, but files
 * are not. Each new name is a prefix followed by System.nanoTime, so names from one process differ
 * in practice.
 */
package storage;

import android.content.Context;

import java.io.File;

import binding.AppContextHolder;

/**
 * Where the editor keeps copies of the files a state uses: the folder "CurrentEditing" in the app's files (EditorCacheTask
 * deletes it when an edit is finished), and fresh file names in it or in the external cache.
 */
public final class CacheDirs {
    private CacheDirs() {
    }

    /** The editor's working folder (created when missing). */
    public static File getCacheDir() {
        File dir = new File(AppContextHolder.context.getFilesDir(), "CurrentEditing");
        // mkdirs returns false when the folder already exists or cannot be made; the path is
        // returned either way.
        dir.mkdirs();
        return dir;
    }

    /**
     * Joins the folder and name without creating anything.
     */
    public static File getFile(File dir, String name) {
        return new File(dir, name);
    }

    public static File newStickerFile() {
        return fresh(getCacheDir(), "sticker_");
    }

    public static File getFrameFile() {
        return fresh(getCacheDir(), "frame_");
    }

    public static File getLayerFile() {
        return fresh(getCacheDir(), "layer_");
    }

    /** A fresh file in the external cache (the internal cache when there is no external storage). */
    public static File externalDir() {
        Context context = AppContextHolder.context;
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // fallback to the internal cache.
        return fresh(dir != null ? dir : context.getCacheDir(), "image_");
    }

    /** A fresh file in the internal cache. */
    public static File internalDir() {
        return fresh(AppContextHolder.context.getCacheDir(), "image_");
    }

    private static File fresh(File dir, String prefix) {
        dir.mkdirs();
        // For example, the prefix image_ gives image_ followed by the nanosecond counter, with no
        // extension.
        return new File(dir, prefix + System.nanoTime());
    }
}
