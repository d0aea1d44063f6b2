/*
 * Deletes the file at filePath if it exists. The boolean result of delete is ignored, so a failed
 * delete goes unreported.
 */
package catalog;

import app.functional.Action;
import checks.NonNullChecks;

import java.io.File;

public final class DeleteFontFileTask implements Action {
    public final String filePath;
    @Override
    public final void run(){
        NonNullChecks.checkNotNullParameter(filePath, "$fontFilePath");
        File fontFile = new File(filePath);
        // The exists check skips missing files, so running the task twice does nothing the second
        // time.
        if (fontFile.exists()) fontFile.delete();
    }

    public DeleteFontFileTask(String filePath) {
        this.filePath = filePath;
    }
}
