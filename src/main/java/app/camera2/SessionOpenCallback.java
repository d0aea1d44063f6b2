/*
 * Handles the outcome of opening a ProcessingCaptureSession: a failure is logged with its
 * throwable and the session is closed, while success needs no action.
 */
package app.camera2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gl.Logs;
import futures.ResultCallback;

public final class SessionOpenCallback implements ResultCallback {
    public final ProcessingCaptureSession session;

    @Override
    public final void onFailure(@NonNull Throwable th) {
        Logs.errorWithThrowable("ProcessingCaptureSession", "open session failed ", th);
        session.close();
    }

    public SessionOpenCallback(ProcessingCaptureSession session) {
        this.session = session;
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
        // The result carries no value; the cast is the only step taken.
        Void result = (Void) obj;
    }
}
