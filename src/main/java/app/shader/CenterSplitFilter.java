/*
 * Produces an RGB split in which each pixel takes red from a sample shifted right along x, green
 * from its own position and blue from a sample shifted left. The size of the shift swings with
 * iTime. onProgress forwards its intensity to the base filter's setTime, and the output alpha is
 * always 1.
 */
package app.shader;

public final class CenterSplitFilter extends ShaderEffectFilter implements Effect {
    /**
     * The shift is s = |sin(iTime·0.0168)|·0.1, so it never exceeds 0.1 of the texture width; at
     * iTime 50 the angle is 0.84 rad, sin ≈ 0.745, and s ≈ 0.075.
     */
    static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "const highp float amount = .1;\n" +
                "const highp float speed = .0168;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp float s = abs(sin(iTime * speed)) * amount;\n" +
                "\n" +
                "    highp vec4 left = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n" +
                "    highp vec4 middle = texture2D(inputImageTexture, uv);\n" +
                "    highp vec4 right = texture2D(inputImageTexture, uv - vec2(s, 0.0));\n" +
                "\n" +
                "    highp vec3 color = vec3(left.r, middle.g, right.b);\n" +
                "\n" +
                "    color = clamp(color, 0.0, 1.0);\n" +
                "    gl_FragColor = vec4(color, 1.0);\n" +
                "}";

    public CenterSplitFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
