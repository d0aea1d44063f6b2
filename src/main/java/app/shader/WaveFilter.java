/*
 * Ripples the image by displacing texture coordinates with two sinusoidal perturbations, the first
 * driven by x and the second by y. It then blends in a 10% colour tint that varies with height.
 * The strength of the displacement grows with iTime, which onProgress sets through setTime.
 */
package app.shader;

public final class WaveFilter extends ShaderEffectFilter implements Effect {
    /**
     * Amplitude = 0.07 + iTime/769.23, so iTime 100 gives 0.2, and sin(0.2) ≈ 0.199 scales both
     * steps. pa uses period 8 on x and is added at ×0.2; pb then uses period 25 on the already
     * shifted y and is added at ×0.108. The final mix keeps 90% of the sampled colour.
     */
    static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform highp float iTime;\n" +
            "\n" +
            "uniform highp vec2 inputSize;\n" +
            "\n" +
            "\n" +
            "vec2 pa(in vec2 uv, in float per){\n" +
            "    vec2 result = (sin(uv.x*per)) * normalize(vec2(cos((uv.x)*per), .5));\n" +
            "    return result;\n" +
            "}\n" +
            "\n" +
            "vec2 pb(in vec2 uv, in float per){\n" +
            "    vec2 result = (cos(uv.y*per)) * normalize(vec2(1., cos((uv.y)*per)));\n" +
            "    return result;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    float Amplitude = 0.07 + iTime/769.23;\n" +
            "\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "\n" +
            "    vec2 vpert = pa(uv/.7,  0.08  *100.0);\n" +
            "    uv += vpert * sin(Amplitude) *.2;\n" +
            "\n" +
            "    vec2 hpert = pb(uv/.7,   0.25  *100.0);\n" +
            "    uv += hpert * sin(Amplitude) * .108;\n" +
            "\n" +
            "    vec4 col = texture2D(inputImageTexture, uv);\n" +
            "    gl_FragColor = mix(vec4(sin(uv.y*2.), 0., cos(uv.y*3.), 1.), col, .9);\n" +
            "}";

    public WaveFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
