/*
 * Runs as a Callable, so the blocking network and file work happens on whichever thread invokes
 * call. Each call maps the key to a cache file name and returns an existing non-empty file without
 * touching the network. Otherwise it streams the response into a .part file and renames it into
 * place.
 */
package app.scene;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Downloads a file from the content server into the app's cache (folder "downloads", named by the hash of its key)
 * and returns it; a file already downloaded under the same key is returned as it is.
 */
public final class HttpDownloader implements Callable<File> {
    private final Context context;
    private final String url;
    private final String key;

    public HttpDownloader(Context context, String url, String key) {
        this.context = context;
        this.url = url;
        this.key = key;
    }

    @Override
    public File call() throws IOException {
        File dir = new File(context.getCacheDir(), "downloads");
        // isDirectory is tested first because mkdirs returns false for a folder that already
        // exists.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The file name is the key's hash in hex, followed by the url's extension.
        String name = Integer.toHexString(key.hashCode());
        int dot = url.lastIndexOf('.');
        // Only a dot after the last slash counts as an extension: .../pack.zip gives ".zip", while
        // .../v1.2/pack gives none.
        if (dot > url.lastIndexOf('/')) {
            name += url.substring(dot);
        }
        File target = new File(dir, name);
        // A zero-length file is ignored and downloaded again.
        if (target.isFile() && target.length() > 0) {
            return target;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200..299 is an error, including redirects and 304.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // Writing to a separate .part file keeps a half-finished download from passing the
            // existing-file check above.
            File partial = new File(dir, name + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            return target;
        } finally {
            // Disconnects on every path, including a bad status and a failed copy or rename.
            connection.disconnect();
        }
    }
}
