/*
 * Builds an export result from an image file. It saves the editor's current state to a fixed state
 * file, then asks the editor's result provider for a Uri from the image path, extension and MIME
 * type. It returns that Uri together with the state file in an ExportResult.
 */
package app.editor.feature;

import android.content.Context;
import android.net.Uri;

import app.editor.ImageFormat;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function3;
import app.storage.StateSerializer;

import binding.AppContextHolder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ExportResultMapper implements Function<Object, Object> {
    public final EditorViews editor;
    public final ImageFormat mimeType;

    @Override
    public final Object apply(Object obj) {
        EditorViews editorViews = this.editor;
        ImageFormat mimeType = this.mimeType;
        File imageFile = (File) obj;
        Intrinsics.checkNotNullParameter(editorViews, "this$0");
        Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Context appContext = AppContextHolder.context;
        // Like BitmapExportMapper, this needs AppContextHolder.context to be set first and throws
        // if it is not.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // "temp_state_export" is a fixed name in the files directory, so each call overwrites the
        // previous state file.
        File fileStreamPath = new File(appContext.getFilesDir(), "temp_state_export");
        StateSerializer stateSerializer = StateSerializer.INSTANCE;
        // captureState runs when apply runs. The saved state therefore reflects the editor at that
        // moment, not at the time the image file was written.
        stateSerializer.saveWrapper(editorViews.getObtainStateWrapperHelper().captureState(), fileStreamPath, false);
        Function3<String, String, String, Uri> resultProvider = editorViews.getResultProvider();
        String absolutePath = imageFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "imageFile.absolutePath");
        // All three provider arguments are Strings, so swapping path, extension and MIME type
        // would still compile. The order must stay path, extension, MIME type.
        return new EditorViews.ExportResult(resultProvider.invoke(absolutePath, mimeType.getExtension(), mimeType.getMimeType()), fileStreamPath);
    }

    public ExportResultMapper(EditorViews editor, ImageFormat mimeType) {
        this.editor = editor;
        this.mimeType = mimeType;
    }
}
