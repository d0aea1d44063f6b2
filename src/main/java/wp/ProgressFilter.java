/*
 * A GPUImage filter that smears the picture sideways by averaging three texture samples. The
 * offset comes from the progress uniform, which ProgressTask uploads from the public progress
 * field once that task is queued through runOnDraw.
 */
package wp;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A motion smear: each pixel is the mean of itself and the pixels progress * 2% of the width to its
 * left and right (0 leaves the picture as it is). progress reaches the shader through ProgressTask.
 */
public class ProgressFilter extends GPUImageFilter {
    static final String FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float progress;\n" +
            "void main() {\n" +
            "    highp vec2 offset = vec2(progress * 0.02, 0.0);\n" +
            "    gl_FragColor = (texture2D(inputImageTexture, textureCoordinate - offset)\n" +
            "        + texture2D(inputImageTexture, textureCoordinate)\n" +
            "        + texture2D(inputImageTexture, textureCoordinate + offset)) / 3.0;\n" +
            "}";

    public float progress;
    int progressLocation;

    public ProgressFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location is only valid once super.onInit has linked the program, so it is read here
        // and not in the constructor.
        progressLocation = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    /** Runs task on the GL thread before the next draw (open to the groups that hold this filter). */
    @Override
    public void runOnDraw(Runnable task) {
        super.runOnDraw(task);
    }
}
