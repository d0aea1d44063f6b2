/*
 * Breaks the image into shard-like bands. Each pixel's offset from a point just off centre is
 * rescaled by a factor that steps with the mod of the coordinate sum, so neighbouring pixels
 * sample scattered positions. Progress drives iTime through setTime.
 */
package app.shader;

/**
 * Single-pass Broken Glass transition.
 */
public final class BrokenGlassFilter extends ShaderEffectFilter implements Effect {

    public BrokenGlassFilter() {
        // The mod period is uv.y*(iTime+1)/100, so the bands widen as progress grows. At iTime 0
        // the period is only 1% of uv.y.
        super(
                "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "const highp float MULTIPLIER = 1.25;\n" +
                        "const highp float UV = .99;\n" +
                        "\n" +
                        "highp vec3 broken(){\n" +
                        "  highp vec2 uv = textureCoordinate - 0.51;\n" +
                        "  uv *= UV - mod(uv.x + uv.y, uv.y * (iTime+1.0) / 100.0) * MULTIPLIER;\n" +
                        "  return texture2D(inputImageTexture, uv + 0.51).rgb;\n" +
                        "}\n" +
                        "\n" +
                        "void main() {\n" +
                        "  gl_FragColor = vec4(broken(), 1.0);\n" +
                        "}"
        );
    }

    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
