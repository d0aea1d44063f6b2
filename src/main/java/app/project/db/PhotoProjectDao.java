/*
 * Room access for PhotoProject rows. create wraps a single insert in a transaction and returns it
 * as a deferred Completable. The nested adapter binds the seven fields in the same order as its
 * INSERT OR REPLACE statement. The loader uses create to store a project after migrating its
 * state.
 */
package app.project.db;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Completable;

import app.model.PhotoProject;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PhotoProjectDao implements EffectProvider {
    public final RoomDatabase db;
    public final InsertionAdapter insertionAdapter;

    public PhotoProjectDao(RoomDatabase db) {
        this.db = db;
        insertionAdapter = new InsertionAdapter(db);
        new AtomicBoolean(false);
    }

    @Override
    public final Completable create(PhotoProject photoProject) {
        // The callable runs only when the Completable is subscribed, for example by blockingAwait.
        // Until then nothing reaches the database.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapter.insert(photoProject);
                    // Success is marked only if insert returns normally. endTransaction in finally
                    // commits or rolls back, and the insert's exception still reaches the
                    // subscriber.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(callable);
    }

    public static final class InsertionAdapter extends EntityInsertionAdapter {

        public InsertionAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            PhotoProject photoProject = (PhotoProject) entity;
            // Placeholder numbers follow the column list in createQuery, one through seven.
            // Nullable strings are bound as SQL NULL, not as an empty string.
            statement.bindLong(1, photoProject.getId());
            if (photoProject.getProjectName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, photoProject.getProjectName());
            }
            if (photoProject.getThumbnailFilePath() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, photoProject.getThumbnailFilePath());
            }
            if (photoProject.getStateWrapperFilePath() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, photoProject.getStateWrapperFilePath());
            }
            statement.bindLong(5, photoProject.getCreateTime());
            statement.bindLong(6, photoProject.getUpdateTime());
            statement.bindLong(7, photoProject.getStateWrapperVersion());
        }

        @Override
        public final String createQuery() {
            // nullif sends an id of 0 as NULL, not as 0. OR REPLACE replaces a row that conflicts
            // on a key, so saving an existing project overwrites its row.
            return "INSERT OR REPLACE INTO `PhotoProject` (`id`,`project_name`,`thumbnail_file_path`,`state_wrapper_file_path`,`create_time`,`update_time`,`state_wrapper_version`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }
}
