/*
 * Uploads one 4x4 matrix to a filter's uniform on the GL thread. It binds the filter's program
 * first, because uniform calls apply to whichever program is in use.
 */
package wp;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A filter's draw-time upload of a 4x4 matrix uniform (ShaderEffectFilter's model matrix to uMVPMatrix). */
public final class UniformUploadTask implements Runnable {
    private final GPUImageFilter filter;
    private final int location;
    /**
     * The array is held as passed, not copied, so changes made to it before the task runs are what
     * gets uploaded.
     */
    private final float[] matrix;

    public UniformUploadTask(GPUImageFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUseProgram(filter.getProgram());
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }
}
