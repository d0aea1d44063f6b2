/*
 * Brightens the image by adding an offset to each channel of the sampled texel. The red and blue
 * offsets wave over time along x, the green offset rises linearly across the width, and alpha gets
 * no offset. The intensity given to onProgress is passed to setTime.
 */
package app.shader;

public final class ColorShiftFilter extends ShaderEffectFilter implements Effect {
    /**
     * Each offset lies in 0..0.4; at x 0.5 with iTime 0 the red, green and blue offsets are about
     * 0.30, 0.20 and 0.38.
     */
    static final String FRAGMENT_SHADER =
            "uniform highp vec2 inputSize;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform highp float iTime;\n" +
            "const highp float speed = 0.175;\n" +
            "const highp float value = 5.0;\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec4 colorOffset = vec4((sin(textureCoordinate.x + iTime * speed * 4.0) + 1.0) / value,\n" +
            "            (textureCoordinate.x * 2.0) / value,\n" +
            "            (cos(textureCoordinate.x + iTime * speed) + 1.0) / value,\n" +
            "            0);\n" +
            "\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate) + colorOffset;\n" +
            "}";

    public ColorShiftFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
