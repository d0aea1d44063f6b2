/*
 * Keeps red at the pixel's own texel while taking green and blue from a texel a distance s to the
 * right, so the red fringe separates from the rest as iTime changes. Colours are clamped to 0..1
 * and alpha is 1. onProgress forwards its intensity to setTime.
 */
package app.shader;

public final class RedShiftFilter extends ShaderEffectFilter implements Effect {
    /**
     * At iTime 100 the angle is 100·0.0168 = 1.68 rad and sin ≈ 0.994, so s ≈ 0.298, close to the
     * 0.3 maximum; s returns to 0 near iTime 187.
     */
    static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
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
                                "    highp vec3 color = vec3(left.r, right.gb);\n" +
                                "\n" +
                                "    color = clamp(color, 0.0, 1.0);\n" +
                                "    gl_FragColor = vec4(color, 1.0);\n" +
                                "}";

    public RedShiftFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
