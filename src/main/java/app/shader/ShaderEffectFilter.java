/*
 * Shared base for the single-shader effects. It pairs each subclass's fragment shader with a
 * vertex shader that multiplies positions by uMVPMatrix. It looks up the uniform handles once the
 * program exists and exposes setTime to feed a float into iTime. The output size reaches the
 * shaders as inputSize.
 */
package app.shader;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import wp.UniformUploadTask;

/**
 * Base class for effects that render a single fullscreen quad with a custom fragment shader.
 * Provides the MVP matrix uniform, inputSize and time.
 */
public class ShaderEffectFilter extends GPUImageFilter
{
    public float[] modelMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public int mvpMatrixHandle;
    /**
     * glGetUniformLocation returns -1 for a uniform the shader does not have, so the setters below
     * skip shaders that lack inputSize or iTime.
     */
    public int inputSizeHandle = -1;
    public int timeHandle = -1;
    public float time;

    public ShaderEffectFilter(String fs)
    {
        super(
                "uniform mat4 uMVPMatrix;" +
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                fs
        );

    }


    @Override
    public final void onInit() {
        super.onInit();
        mvpMatrixHandle = GLES20.glGetUniformLocation(getProgram(), "uMVPMatrix");

        // Initialize model and view matrices
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        // Places the camera at z=3 looking at the origin, with +y as up.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);

        inputSizeHandle = GLES20.glGetUniformLocation(getProgram(), "inputSize");
        timeHandle = GLES20.glGetUniformLocation(getProgram(), "iTime");
    }

    @Override
    public final void onInitialized() {

        final int mvpMatrixHandle = this.mvpMatrixHandle;
        final float[] modelMatrix = this.modelMatrix;

        // Queued with runOnDraw so it runs on the GL thread before the next draw. It receives the
        // handle and the model matrix only, not the view matrix.
        runOnDraw(new UniformUploadTask(this, mvpMatrixHandle, modelMatrix));

        // Re-uploads the stored, wrapped time; for example, an earlier setTime(150) leaves 49
        // here.
        setTime(time);
    }

    @Override
    public final void onOutputSizeChanged(int width, int height)
    {
        PointF pointF = new PointF(width, height);
        if (inputSizeHandle != -1)
        {
            setPoint(inputSizeHandle, pointF);
        }

        super.onOutputSizeChanged(width, height);
    }

    public final void setTime(float newTime) {
        // The stored time wraps at 101; only non-negative values are uploaded
        time = newTime%101;
        // A negative value still updates the stored time but leaves the shader's previous iTime in
        // place.
        if ((timeHandle != -1) && (newTime >= 0.f)) {
            setFloat(timeHandle, newTime);
        }
    }
}
