/*
 * Shifts only the blue channel: red and green come from the pixel's own texel and blue from a
 * texel a distance s to the right that moves with iTime. The result is clamped to 0..1 with alpha
 * set to 1. onProgress passes its intensity to setTime.
 */
package app.shader;

public final class PartialShiftFilter extends ShaderEffectFilter implements Effect {
    /**
     * The shift s = |sin(iTime·0.0168)|·0.3 peaks at 0.3 and falls back to 0 every π/0.0168 ≈ 187
     * units of iTime.
     */
    static final String FRAGMENT_SHADER =   "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "const highp float amount = .3;\n" +
                "const highp float speed = .0168;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp float s = abs(sin(iTime * speed)) * amount;\n" +
                "\n" +
                "    highp vec4 left = texture2D(inputImageTexture, uv);\n" +
                "    highp vec4 right = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n" +
                "\n" +
                "    highp vec3 color = vec3(left.rg, right.b);\n" +
                "\n" +
                "    color = clamp(color, 0.0, 1.0);\n" +
                "    gl_FragColor = vec4(color, 1.0);\n" +
                "}";

    public PartialShiftFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
