/*
 * Turns an emitted Bitmap into a file. It writes the bitmap to a fixed file in the app's files
 * directory as PNG or JPEG, chosen by the ImageFormat's ordinal. It then recycles the bitmap and
 * returns the file. Any exception, checked or not, leaves apply through rethrowUnchecked.
 */
package app.editor.feature;

import android.content.Context;
import android.graphics.Bitmap;

import app.editor.ImageFormat;
import io.reactivex.rxjava3.functions.Function;

import imaging.BitmapUtils;
import binding.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapExportMapper implements Function<Object, Object> {
    public final ImageFormat mimeType;

    @Override
    public final Object apply(Object obj) {
        try {
            Bitmap.CompressFormat compressFormat;
            ImageFormat mimeType = this.mimeType;
            Bitmap bitmap = (Bitmap) obj;
            Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Context appContext = AppContextHolder.context;
            // AppContextHolder.context must be set before apply runs. If it is null, apply throws
            // instead of writing.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The file name is fixed, so every export writes to the same "temp_image_export" file
            // and a later export replaces an earlier one.
            File fileStreamPath = new File(appContext.getFilesDir(), "temp_image_export");
            // Ordinal 0 maps to PNG and ordinal 1 to JPEG. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new ImageFormat constant needs a branch here.
            int ordinal = mimeType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
            FileOutputStream fileOutputStream = new FileOutputStream(fileStreamPath);
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The bitmap is recycled once it is written, so the caller must not draw or read it
            // after apply returns.
            BitmapUtils.recycleBitmap(bitmap);
            return fileStreamPath;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public BitmapExportMapper(ImageFormat mimeType) {
        this.mimeType = mimeType;
    }

    // Passes checked I/O exceptions through apply without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape unchanged. The RuntimeException
        // return type is never produced; it only lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
