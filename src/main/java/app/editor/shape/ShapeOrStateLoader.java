/*
 * Callable whose mode picks one of two blocking loads. Mode 0 decodes a bitmap from a path into
 * PrepareShapeData. Any other mode returns a project's StateWrapper, and first migrates the state
 * file when its stored version is not 1. Migration normalizes the file, writes it back, raises the
 * version and persists the project before the final load. Each step runs on the calling thread,
 * and each failure leaves call as an exception.
 */
package app.editor.shape;

import android.content.Context;
import android.graphics.Bitmap;

import binding.AppContextHolder;

import catalog.RoomDaoHolder;

import app.project.db.EffectProvider;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.media2.BitmapLoader;

import app.model.PhotoProject;

import app.editor.state.StateWrapper;

import app.storage.JsonNormalizer;
import app.storage.StateSerializer;

import io.reactivex.rxjava3.core.Single;

public final class ShapeOrStateLoader implements Callable {

    public final int mode;
    public final Object input;

    public ShapeOrStateLoader(Object input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override
    public final Object call() {
        // The mode decides how input is cast: a String path for 0 and a PhotoProject for every
        // other value.
        switch (mode) {
            case 0:
                String path = (String) input;
                Intrinsics.checkNotNullParameter(path, "$path");
                BitmapLoader mediaDecoder = BitmapLoader.getInstance();
                Context context = AppContextHolder.context;
                // An unset application context ends the call with
                // UninitializedPropertyAccessException. The throw null after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Bitmap bitmap = mediaDecoder.load(context, path, -1, -1);
                // The loader returned no bitmap for this path, so the shape cannot be built, and
                // the message names the path.
                if (bitmap != null) {
                    return new ShapeCutoutViewModel.PrepareShapeData(bitmap);
                }
                throw new IllegalStateException("Can't create shape from path: " + path);
            default:
                PhotoProject photoProject = (PhotoProject) input;
                Intrinsics.checkNotNullParameter(photoProject, "$photoProject");
                // Older state files are migrated, saved back and the project record is updated.
                if (photoProject.getStateWrapperVersion() != 1) {
                    StateSerializer stateWrapperStorage = StateSerializer.INSTANCE;
                    String stateWrapperFilePath = photoProject.getStateWrapperFilePath();
                    Intrinsics.checkNotNullParameter(stateWrapperFilePath, "filePath");
                    String data = stateWrapperStorage.readFileText(new File(stateWrapperFilePath));
                    // Any version other than 1, lower or higher, takes this path. For example, a
                    // version 0 project is read, normalized with version 0, saved, marked
                    // upgraded, and then reloaded below.
                    int version = photoProject.getStateWrapperVersion();
                    Intrinsics.checkNotNullParameter(data, "data");
                    JsonNormalizer normalizer = new JsonNormalizer(data, version);
                    // blockingGet runs the normalizer on this thread and rethrows its error, so a
                    // failed normalization ends the call before anything is saved.
                    StateWrapper stateWrapper = (StateWrapper) Single.fromCallable(normalizer).blockingGet();
                    String stateWrapperFilePath2 = photoProject.getStateWrapperFilePath();
                    Intrinsics.checkNotNullParameter(stateWrapperFilePath2, "filePath");
                    // The version is raised and the project row written only after the rewritten
                    // file saves. A failed save therefore leaves the old version stored, and the
                    // next load migrates again. The raise comes before create so the written row
                    // carries the new version.
                    if (stateWrapperStorage.saveWrapper(stateWrapper, new File(stateWrapperFilePath2), true)) {
                        photoProject.upgradeStateWrapperVersion();
                        RoomDaoHolder roomDaoHolder = RoomDaoHolder.INSTANCE;
                        ((EffectProvider) RoomDaoHolder.roomDaoSource.getValue()).create(photoProject).blockingAwait();
                    } else {
                        throw new IllegalStateException("Can not save state wrapper");
                    }
                }
                StateSerializer stateWrapperStorage2 = StateSerializer.INSTANCE;
                String stateWrapperFilePath3 = photoProject.getStateWrapperFilePath();
                Intrinsics.checkNotNullParameter(stateWrapperFilePath3, "filePath");
                // Both paths end here. After a migration this reads the file just saved, and a
                // null parse throws.
                StateWrapper parse = stateWrapperStorage2.loadWrapper(new File(stateWrapperFilePath3));
                if (parse != null) {
                    return parse;
                }
                throw new IllegalStateException("Can not parse state wrapper");
        }
    }
}
