package app.editor.feature;

import android.util.Size;

import app.functional.Consumer;

import reflect.props.NonNullChecks;

import java.io.File;

/**
 * Success path: the exported File is ignored, the sticker size goes back to backupSize and the
 * background is hidden, same as on error.
 */
public final class BackupSizeFileConsumer implements Consumer {
    public final EditorViews editor;
    public final Size backupSize;

    @Override
    public final void accept(Object obj) {
        EditorViews editorViews = this.editor;
        Size backupSize = this.backupSize;
        File file = (File) obj;
        NonNullChecks.checkParameter(editorViews, "this$0");
        NonNullChecks.checkParameter(backupSize, "$backupSize");
        editorViews.setStickerSize(backupSize);
        editorViews.updateBackgroundVisibility(false);
    }

    public BackupSizeFileConsumer(EditorViews editor, Size backupSize) {
        this.editor = editor;
        this.backupSize = backupSize;
    }
}
