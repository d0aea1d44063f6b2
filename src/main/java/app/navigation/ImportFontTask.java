/*
 * Copies a user-chosen font from a content Uri into the app's private FontsImported folder and
 * returns the copy's absolute path. call() opens the Uri's stream first, then asks the
 * ContentResolver for the Uri's display name. It accepts only names whose extension ends in ttf or
 * otf and copies the stream under that name. A stream that cannot be opened, a missing display
 * name or any other extension each ends the call with an exception.
 */
package app.navigation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import binding.AppContextHolder;

import com.albevio.piceditor.photoeffect.helper.font.FontImportHelper;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import support.FileUtils;

public final class ImportFontTask implements Callable<String> {
    public final Uri uri;

    @Override // java.util.concurrent.Callable
    public final String call() throws Exception {
        Uri fontUri = uri;
        NonNullChecks.checkNotNullParameter(fontUri, "$fontUri");

        Context context1 = AppContextHolder.context;
        if (context1 == null) {
            NonNullChecks.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File filesDir = context1.getFilesDir();

        File file = new File(filesDir, "FontsImported");
        if (!file.exists()) {
            file.mkdirs();
        }

        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            NonNullChecks.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        InputStream inputStream = FileUtils.openStream(context2, fontUri.toString());
        if (inputStream == null) {
            throw new NullPointerException("Font uri is not correct: " + fontUri);
        }

        // _display_name is the standard openable display-name column, and only the first row's
        // value is read.
        String[] projection = {"_display_name"};

        Context context3 = AppContextHolder.context;
        if (context3 == null) {
            NonNullChecks.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        ContentResolver contentResolver = context3.getContentResolver();
        NonNullChecks.checkNotNullExpressionValue(contentResolver, "EditorApp.context.contentResolver");

        Cursor cursor = contentResolver.query(fontUri, projection, null, null, null);
        String displayName = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    displayName = cursor.getString(0);
                }
            } catch (Throwable e) {
                // close the cursor while keeping the original failure
                try {
                    // Rethrowing inside try/finally passes the original failure to closeFinally,
                    // so an error while closing is attached as suppressed instead of replacing it.
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                }
            }
            // Normal path: the cursor is closed with no pending failure.
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }
        // Both a null cursor and a query with no first row leave the name null, so both end here.
        if (displayName == null) {
            throw new IllegalArgumentException("Uri.path should not be null");
        }

        // getExtension takes the text after the last dot, so Roboto.Bold.ttf gives ttf, and a name
        // with no dot gives an empty string.
        String extension = kotlin.io.FilesKt.getExtension(new File(displayName));

        // The check is case-sensitive, so a name such as Font.TTF fails and ends in
        // FontExtensionNotMatchException.
        if (extension.endsWith("ttf") || extension.endsWith("otf")) {
            // getName drops any directory part of the display name, so the copy lands directly in
            // FontsImported. Two imports with the same display name share one target file.
            File importedFile = new File(file, new File(displayName).getName());
            FileUtils.copyStream(inputStream, importedFile);
            return importedFile.getAbsolutePath();
        }
        throw new FontImportHelper.FontExtensionNotMatchException();
    }

    public ImportFontTask(Uri uri) {
        this.uri = uri;
    }
}
