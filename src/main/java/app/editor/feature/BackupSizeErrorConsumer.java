/*
 * Handles an error from an Rx chain by putting the saved backupSize back on the editor's sticker
 * and then calling updateBackgroundVisibility with false. The throwable is not read.
 */
package app.editor.feature;

import android.util.Size;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BackupSizeErrorConsumer implements Consumer<Object> {
    public final EditorViews editor;
    public final Size backupSize;

    @Override
    public final void accept(Object obj) {
        EditorViews editorViews = this.editor;
        Size backupSize = this.backupSize;
        // The cast only confirms that the emitted value is a Throwable and throws
        // ClassCastException otherwise. Nothing else in the error is used.
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(editorViews, "this$0");
        Intrinsics.checkNotNullParameter(backupSize, "$backupSize");
        editorViews.setStickerSize(backupSize);
        editorViews.updateBackgroundVisibility(false);
    }

    public BackupSizeErrorConsumer(EditorViews editor, Size backupSize) {
        this.editor = editor;
        this.backupSize = backupSize;
    }
}
