/*
 * Rx mapping step that copies a response body into a sibling file with a .part suffix and renames
 * it onto the target only after the copy finishes, so a failed read never replaces the target; it
 * returns the target File and never reads kind.
 */
package app.effects;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded file's body to its place (kind 1: a font under the app's Fonts folder) and
 * gives the file. The body goes to a ".part" file first, renamed when complete, so a broken
 * download leaves no partial font under the real name.
 */
public final class FontFileWriter implements Function<ResponseBody, File> {
    public final File file;
    public final int kind;

    public FontFileWriter(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public File apply(ResponseBody body) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        File partial = new File(file.getPath() + ".part");
        try (InputStream in = body.byteStream(); OutputStream out = new java.io.FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        // renameTo reports failure by returning false, so that is turned into an IOException here.
        if (!partial.renameTo(file)) throw new IOException("Cannot write " + file);
        return file;
    }
}
