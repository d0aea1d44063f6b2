/*
 * Handles a successful File emission with the same two steps as BackupSizeErrorConsumer: it
 * reapplies backupSize to the sticker and passes false to updateBackgroundVisibility.
 */
package app.editor.feature;

import android.util.Size;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class BackupSizeFileConsumer implements Consumer<Object> {
    public final EditorViews editor;
    public final Size backupSize;

    @Override
    public final void accept(Object obj) {
        EditorViews editorViews = this.editor;
        Size backupSize = this.backupSize;
        // The file is cast but not used. Success and failure therefore leave the editor in the
        // same state, with the backup size applied.
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(editorViews, "this$0");
        Intrinsics.checkNotNullParameter(backupSize, "$backupSize");
        editorViews.setStickerSize(backupSize);
        editorViews.updateBackgroundVisibility(false);
    }

    public BackupSizeFileConsumer(EditorViews editor, Size backupSize) {
        this.editor = editor;
        this.backupSize = backupSize;
    }
}
