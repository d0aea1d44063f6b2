/*
 * Offsets only the green channel: red and blue come from the pixel's own texel and green from a
 * texel a distance s to the right, with s driven by iTime. onProgress hands its intensity to
 * setTime, and the output is clamped to 0..1 with alpha fixed at 1.
 */
package app.shader;

public final class ChannelShiftFilter extends ShaderEffectFilter implements Effect {
    /**
     * Here s = |sin(iTime·0.0168)|·0.3, so at iTime 50 it is about 0.22, three times the shift
     * CenterSplitFilter gives at the same time.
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
                "    highp vec3 color = vec3(left.r, right.g, left.b);\n" +
                "\n" +
                "    color = clamp(color, 0.0, 1.0);\n" +
                "    gl_FragColor = vec4(color, 1.0);\n" +
                "}";

    public ChannelShiftFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
