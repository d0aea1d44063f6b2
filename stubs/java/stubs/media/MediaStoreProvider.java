// Stand-in for the platform's MediaStore provider (authority "media"), which Robolectric does not have.
package stubs.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps MediaStore rows in one SQLite table "files", as the platform does: the images and video
 * collections are its rows of media_type 1 and 3, the Files collection is all rows. Each row's
 * bytes live in the file named by _data: external storage + relative_path + _display_name.
 * Register with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int IMAGES = 0, VIDEO = 2, FILES = 4, THUMBNAILS = 6; // +1: one item of the collection
    private static final int[] MEDIA_TYPES = {1, 3};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The volume segment matches any name, so every volume, internal included, shares one
        // table here; on the platform the internal volume keeps its rows apart from the external
        // ones.
        MATCHER.addURI("media", "*/images/media", IMAGES);
        MATCHER.addURI("media", "*/images/media/#", IMAGES + 1);
        MATCHER.addURI("media", "*/video/media", VIDEO);
        MATCHER.addURI("media", "*/video/media/#", VIDEO + 1);
        MATCHER.addURI("media", "*/file", FILES);
        MATCHER.addURI("media", "*/file/#", FILES + 1);
        MATCHER.addURI("media", "*/images/thumbnails", THUMBNAILS);
        MATCHER.addURI("media", "*/video/thumbnails", THUMBNAILS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, relative_path TEXT, mime_type TEXT, media_type INTEGER,"
                        + " date_added INTEGER, date_modified INTEGER, _size INTEGER, is_pending INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static int match(Uri uri) {
        int m = MATCHER.match(uri);
        if (m < 0) throw new IllegalArgumentException("Unknown URL " + uri);
        return m;
    }

    /** WHERE clause for the uri's collection or item and the caller's selection; fills args. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int m = match(uri);
        StringBuilder w = new StringBuilder("1");
        if (m < FILES) {
            w.append(" AND media_type=?");
            args.add(String.valueOf(MEDIA_TYPES[m / 2]));
        }
        if (m % 2 == 1) {
            w.append(" AND _id=?");
            args.add(uri.getLastPathSegment());
        }
        if (!TextUtils.isEmpty(selection)) {
            w.append(" AND (").append(selection).append(')');
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }
        return w.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }

    /**
     * Pending rows are left out of collection queries unless QUERY_ARG_MATCH_PENDING asks for them.
     * No thumbnails are held: their queries answer an empty cursor, as the platform's does then.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        if (match(uri) == THUMBNAILS) return new MatrixCursor(projection != null ? projection : new String[] {"_data"});
        Bundle q = queryArgs != null ? queryArgs : Bundle.EMPTY;
        List<String> args = new ArrayList<>();
        String w = where(uri, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), args);
        if (match(uri) % 2 == 0 && q.getInt(MediaStore.QUERY_ARG_MATCH_PENDING) != MediaStore.MATCH_INCLUDE) {
            w += " AND is_pending=0";
        }
        // The cancellation signal is not passed on, so cancelling has no effect here, unlike the
        // platform's provider, which hands it to its database query.
        Cursor c = helper.getReadableDatabase().query("files", projection, w, args.toArray(new String[0]),
                null, null, q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER));
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Like the platform: media_type follows the collection (or the MIME type for Files), the MIME
     * type must suit the collection and the first folder of relative_path must be one it allows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int m = match(uri);
        if (m % 2 == 1) throw new UnsupportedOperationException("Invalid URI " + uri);
        ContentValues v = new ContentValues(values);
        String name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) name = String.valueOf(System.currentTimeMillis());
        int dot = name.lastIndexOf('.');
        String mime = v.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        if (mime == null && dot >= 0) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        if (mime == null) mime = "application/octet-stream";
        int type = m < FILES ? MEDIA_TYPES[m / 2] : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 3 : 0;
        if (m < FILES && !mime.startsWith(type == 1 ? "image/" : "video/")) {
            throw new IllegalArgumentException("MIME type " + mime + " cannot be inserted into " + uri);
        }
        String path = v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (path == null) path = type == 1 ? "Pictures" : type == 3 ? "Movies" : "Download";
        if (!path.endsWith("/")) path += "/";
        List<String> allowed = new ArrayList<>(Arrays.asList(type == 1 ? new String[] {"DCIM", "Pictures"}
                : type == 3 ? new String[] {"DCIM", "Movies", "Pictures"} : new String[0]));
        if (m == FILES) allowed.addAll(Arrays.asList("Download", "Documents"));
        String top = path.substring(0, path.indexOf('/'));
        if (!allowed.contains(top)) {
            throw new IllegalArgumentException("Primary directory " + top + " not allowed for " + uri
                    + "; allowed directories are " + allowed);
        }
        String data = v.getAsString(MediaStore.MediaColumns.DATA);
        File dir = new File(Environment.getExternalStoragePublicDirectory(""), path);
        File file = data != null ? new File(data) : new File(dir, name);
        // A taken name gets " (n)" before its extension: scan.jpg becomes scan (1).jpg.
        for (int n = 1; data == null && file.exists(); n++) {
            file = new File(dir, (dot < 0 ? name : name.substring(0, dot)) + " (" + n + ")" + (dot < 0 ? "" : name.substring(dot)));
        }
        if (data == null) name = file.getName();
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create " + file, e);
        }
        long now = System.currentTimeMillis() / 1000;
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type);
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DATE_ADDED, now);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        long id = helper.getWritableDatabase().insertOrThrow("files", null, v);
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    /** A new _display_name or relative_path renames the row's file and so its _data. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        try (Cursor c = db.query("files", new String[] {"_id", "_data", "_display_name", "relative_path"},
                w, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) {
                ContentValues v = new ContentValues(values);
                String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
                if (name != null || path != null) {
                    if (path == null) path = c.getString(3);
                    if (!path.endsWith("/")) path += "/";
                    File from = new File(c.getString(1));
                    File to = new File(Environment.getExternalStoragePublicDirectory(""), path + (name != null ? name : c.getString(2)));
                    to.getParentFile().mkdirs();
                    if (!from.equals(to) && (to.exists() || !from.renameTo(to))) {
                        throw new IllegalStateException("Failed to rename " + from + " to " + to);
                    }
                    v.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                    v.put(MediaStore.MediaColumns.DATA, to.getPath());
                }
                count += db.update("files", v, "_id=?", new String[] {c.getString(0)});
            }
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String w = where(uri, selection, selectionArgs, args);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        try (Cursor c = db.query("files", new String[] {"_id", "_data"}, w, args.toArray(new String[0]),
                null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(1)).delete();
                count += db.delete("files", "_id=?", new String[] {c.getString(0)});
            }
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** Opens an item's file; closing a writable one stores its new size and date_modified. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (match(uri) % 2 == 0) throw new FileNotFoundException("Not an item: " + uri);
        File file;
        try (Cursor c = query(uri, new String[] {"_data"}, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No item at " + uri);
            file = new File(c.getString(0));
        }
        int m = ParcelFileDescriptor.parseMode(mode);
        if ((m & ParcelFileDescriptor.MODE_WRITE_ONLY) == 0) return ParcelFileDescriptor.open(file, m);
        try {
            // The listener is posted to the main looper, so under Robolectric's paused looper the
            // new size and date_modified show only once that looper is idled; the platform's
            // provider instead scans the closed file, which also refreshes columns such as width
            // and height.
            return ParcelFileDescriptor.open(file, m, new Handler(Looper.getMainLooper()), e -> {
                ContentValues v = new ContentValues();
                v.put(MediaStore.MediaColumns.SIZE, file.length());
                v.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
                helper.getWritableDatabase().update("files", v, "_id=?", new String[] {uri.getLastPathSegment()});
            });
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    /** An item's mime_type; null for a collection. */
    @Override
    public String getType(Uri uri) {
        if (match(uri) % 2 == 0) return null;
        try (Cursor c = query(uri, new String[] {MediaStore.MediaColumns.MIME_TYPE}, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * MediaStore.createWriteRequest / createDeleteRequest land here. The answer is the user's
     * consent screen: a PendingIntent for an activity whose action is the method name and whose
     * ClipData holds the uris. Whoever plays the user answers it (see NOTES.md).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_write_request".equals(method) && !"create_delete_request".equals(method)) {
            throw new UnsupportedOperationException("Unsupported call: " + method);
        }
        Intent consent = new Intent(method);
        consent.setClipData((ClipData) extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
