/*
 * Resolves a font item to a local file path, downloading the font only when needed. call() places
 * the target under a Fonts folder in the external files directory and rejects item paths that
 * resolve outside that folder. It returns an existing non-empty file at once. Otherwise it fetches
 * the bytes through the API, writes them with FontFileWriter, maps the result through PathMapper
 * and blocks until the String path is ready.
 */
package app.navigation;

import android.content.Context;

import app.camera2.PathMapper;

import app.effects.FontFileWriter;

import app.model.FontResponse;

import binding.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

import checks.NonNullChecks;

import ui.ApiProvider;

public final class DownloadFontTask implements Callable<String> {
    public final FontResponse.FontItem data;

    @Override // java.util.concurrent.Callable
    public final String call() {
        FontResponse.FontItem fontItem = data;
        NonNullChecks.checkNotNullParameter(fontItem, "$data");
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File fontsDir = new File(context.getExternalFilesDir(null), "Fonts");
        if (!fontsDir.exists()) {
            fontsDir.mkdirs();
        }
        File file = new File(fontsDir, fontItem.getPath());
        // Canonical paths resolve ".." segments and symbolic links, so an item path such as
        // ../x.ttf is rejected here before anything is downloaded or written.
        if (!isInsideDirectory(fontsDir, file)) {
            throw new IllegalArgumentException("Font path is outside the fonts directory: " + fontItem.getPath());
        }
        // A zero-length file counts as absent, so an empty file left in place is downloaded again
        // rather than returned.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        Single<okhttp3.ResponseBody> source = ApiProvider.INSTANCE.getApi().downloadFile("fonts/files/" + fontItem.getPath());
        FontFileWriter writer = new FontFileWriter(file, 1);
        Objects.requireNonNull(source);
        // blockingGet makes call() wait on the calling thread for both the download and the write,
        // and a failure in either stage is rethrown from here.
        return source.map(writer).map(PathMapper.INSTANCE).blockingGet();
    }

    public DownloadFontTask(FontResponse.FontItem fontItem) {
        this.data = fontItem;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as Fonts2 from matching the Fonts
            // prefix, and a path equal to the directory itself also fails. An IOException while
            // resolving counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
