/*
 * Supplies two shared RxJava error consumers, picked by kind: IGNORE_ERRORS (kind 0) drops a
 * Throwable silently, and PRINT_ERRORS (kind 1) prints its stack trace.
 */
package app.background.frame;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer<Object> {
    public static final ErrorHandler IGNORE_ERRORS;
    public static final ErrorHandler PRINT_ERRORS;
    /**
     * Selects the branch in accept: 0 ignores the error, and any other value prints it.
     */
    public final int kind;

    static {
        ErrorHandler errorHandler = new ErrorHandler(0);
        IGNORE_ERRORS = errorHandler;
        PRINT_ERRORS = new ErrorHandler(1);
    }

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // The cast still runs, so a value that is not a Throwable throws
                // ClassCastException even though nothing is reported.
                Throwable throwable = (Throwable) obj;
                int i = BackgroundFrameFragment.defaultPage;
                return;
            default:
                Throwable throwable2 = (Throwable) obj;
                throwable2.printStackTrace();
                return;
        }
    }
}
