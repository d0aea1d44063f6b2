/*
 * Zooms the image in and out about its centre over time. Intensity and rate are stored, then
 * queued to the GL thread through setFloat and sent again once the uniform locations are known.
 * The elapsed time is uploaded directly before every draw.
 */
package wp;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A pulse: the picture zooms in and out about its centre, rate the pulse's speed (radians a second)
 * and intensity how far it zooms (0 none, 1 half the picture), timed from the first draw.
 */
public class PulseFilterBase extends GPUImageFilter {
    static final String FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float intensity;\n" +
            "uniform highp float rate;\n" +
            "uniform highp float time;\n" +
            "void main() {\n" +
            "    highp float zoom = 1.0 - 0.5 * intensity * (0.5 + 0.5 * sin(time * rate));\n" +
            "    gl_FragColor = texture2D(inputImageTexture, (textureCoordinate - 0.5) * zoom + 0.5);\n" +
            "}";

    private float intensity;
    private float rate;
    private int intensityLocation;
    private int rateLocation;
    private int timeLocation;
    /**
     * -1 marks that no frame has been drawn yet; the first draw replaces it, so the time starts at
     * 0 on that frame.
     */
    private long startNanos = -1L;

    public PulseFilterBase() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
        rateLocation = GLES20.glGetUniformLocation(getProgram(), "rate");
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "time");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sets the stored values again now that onInit has read the locations, so values given
        // before initialisation reach the shader.
        setIntensity(intensity);
        setRate(rate);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        setFloat(intensityLocation, intensity);
    }

    public void setRate(float rate) {
        this.rate = rate;
        setFloat(rateLocation, rate);
    }

    @Override
    protected void onDrawArraysPre() {
        long now = System.nanoTime();
        if (startNanos < 0L) {
            startNanos = now;
        }
        GLES20.glUniform1f(timeLocation, (now - startNanos) / 1e9f);
    }
}
