/*
 * Copies a source given as a string into a target file and returns that file, choosing the route
 * by the form of the source. Content URIs are streamed straight into the file. Paths under the
 * server root's files/ prefix are first downloaded through HttpDownloader and then copied from the
 * local download. Anything else is turned into a Uri and copied with FileUtils.copyUri. Every
 * branch needs the shared AppContextHolder.context to be set. The copy-to-directory tasks run it
 * through Single.fromCallable.
 */
package app.filecopy;

import android.content.Context;
import android.net.Uri;

import app.config.ServerRoot;
import app.scene.HttpDownloader;

import binding.AppContextHolder;

import support.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import io.reactivex.rxjava3.core.Single;


public final class CopyFileTask implements Callable {
    public final String sourcePath;
    public final File targetFile;

    public CopyFileTask(String str, File file) {
        this.sourcePath = str;
        this.targetFile = file;
    }

    @Override
    public final Object call() throws Exception {
        String str = this.sourcePath;
        File file = this.targetFile;
        NonNullChecks.checkNotNullParameter(str, "$fromPath");
        NonNullChecks.checkNotNullParameter(file, "$toFile");
        if (FileUtils.isContentUri(str)) {
            Context context = AppContextHolder.context;
            if (context == null) {
                NonNullChecks.throwUninitialized("context");
                throw null;
            }

            InputStream stream = FileUtils.openStream(context, str);
            if (stream == null) {
                throw new Exception("Failed to get stream from " + str);
            } else if (!FileUtils.copyToFile(stream, file)) {
                throw new Exception("Failed to copy file");
            }
        } else if (str.startsWith(ServerRoot.get(AppContextHolder.context) + "files/")) {
            Context context = AppContextHolder.context;
            if (context == null) {
                NonNullChecks.throwUninitialized("context");
                throw null;
            }

            HttpDownloader httpDownloader = new HttpDownloader(context, str, str);
            // blockingGet holds the calling thread until the download completes, and an error from
            // the download surfaces here as an exception.
            File downloadedFile = (File) Single.fromCallable(httpDownloader).blockingGet();
            NonNullChecks.checkNotNullExpressionValue(downloadedFile, "downloadedFile");
            if (!FileUtils.copyToFile(new FileInputStream(downloadedFile), file)) {
                throw new Exception("Failed to copy file");
            }
        } else {
            Context context = AppContextHolder.context;
            if (context == null) {
                NonNullChecks.throwUninitialized("context");
                throw null;
            }

            File sourceFile = new File(str);
            Uri uri;
            // An existing local path becomes a file Uri. Otherwise the string itself is parsed, so
            // URI-shaped inputs still reach copyUri.
            if (sourceFile.exists()) {
                Uri fromFile = Uri.fromFile(sourceFile);
                NonNullChecks.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                uri = fromFile;
            } else {
                Uri parse = Uri.parse(str);
                NonNullChecks.checkNotNullExpressionValue(parse, "parse(path)");
                uri = parse;
            }
            Uri targetUri = Uri.fromFile(file);
            NonNullChecks.checkNotNullExpressionValue(targetUri, "fromFile(this)");
            FileUtils.copyUri(context, uri, targetUri);
        }
        // Every branch that does not throw returns the target file that was passed in, not
        // anything produced by the copy.
        return file;
    }
}
