/*
 * Uploads a ProgressFilter's progress to its shader on the GL thread, reading the field when the
 * task runs, not when it is built.
 */
package wp;

import android.opengl.GLES20;

/** A draw-time upload of a ProgressFilter's progress to its shader. */
public final class ProgressTask implements Runnable {
    private final ProgressFilter filter;

    public ProgressTask(ProgressFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUseProgram(filter.getProgram());
        GLES20.glUniform1f(filter.progressLocation, filter.progress);
    }
}
