/*
 * Produces a glitch frame from pseudo-random numbers seeded by iTime. A horizontal band of rows is
 * shifted sideways. The rest of the image either gets a slight sine-shaped horizontal shift or, in
 * scattered pixels, grey noise. Every random value derives from iTime, so the same progress always
 * yields the same frame.
 */
package app.shader;

/**
 * Single-pass horizontal glitch transition.
 */
public final class HorizontalGlitchFilter extends ShaderEffectFilter implements Effect {

    public HorizontalGlitchFilter() {
        // time360 wraps iTime at 360 and seeds rand1 and rand2, which place the band. Rows shift
        // left by rand1*rand2*0.15 times exp(-((y-rand1)*100)^2/50), so the shift peaks at y=rand1
        // and drops below 1% of that peak about 0.15 away. When rand2y/100 exceeds rand1y, pixels
        // where rand2xy is under 0.2 become grey rand1xy with alpha 0. Otherwise x is nudged by
        // rand1y/115*sin(pi*y) before sampling.
        super(
                "precision highp float;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "float rand(vec2 co){\n" +
                        "    return fract(sin(dot(co.xy ,vec2(12.9898,78.233)*3.141)) * 43758.5453);\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    float horz_wav_strength = 0.15;\n" +
                        "    float horz_wav_screen_size = 50.0;\n" +
                        "    float horz_wav_vert_size = 100.0;\n" +
                        "    float dotted_noise_strength = 0.2;\n" +
                        "    float horz_dist_strength = 1.0 / 115.0;\n" +
                        " \n" +
                        "    vec2 uv = textureCoordinate;\n" +
                        "    vec2 uv_org = vec2(uv);\n" +
                        "\n" +
                        "    float x=uv.x;\n" +
                        "    float y=uv.y;\n" +
                        "\n" +
                        "    float time360 = mod(iTime, 360.0);\n" +
                        "    float time216 = floor(time360*0.6);\n" +
                        "\n" +
                        "    float rand1 = rand(vec2(time360,time360));\n" +
                        "    float rand2 = rand(vec2(time360,rand1));\n" +
                        "\n" +
                        "    float rand1xy = rand(vec2(rand1*x,rand2*y));\n" +
                        "    float rand2xy = rand(vec2(rand1*y,rand2*x));\n" +
                        "  \n" +
                        "    float rand1x = rand(vec2(rand1*x,rand2));\n" +
                        "    float rand1y = rand(vec2(rand1*y,rand2));\n" +
                        "    float rand2y = rand(vec2(rand1y,rand1y));\n" +
                        "        \n" +
                        "    x=uv.x-rand1*rand2*horz_wav_strength*exp(-pow((y-rand1)*horz_wav_vert_size,2.0)/horz_wav_screen_size);\n" +
                        "    y=uv.y;\n" +
                        "        \n" +
                        "    uv.x=x;\n" +
                        "    uv.y=y;\n" +
                        "\n" +
                        "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                        "    if (((rand2y/100.0>rand1y))) {\n" +
                        "        if ((rand2xy<dotted_noise_strength)) {\n" +
                        "            gl_FragColor = vec4(rand1xy, rand1xy, rand1xy,0.0);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        uv.x = uv.x + rand1y * horz_dist_strength * sin(y*3.141);\n" +
                        "        gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                        "    }\n" +
                        "\n" +
                        "}"
        );
    }

    /**
     * Progress acts as the seed, not a strength; any change in its value gives a new random
     * layout.
     */
    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
