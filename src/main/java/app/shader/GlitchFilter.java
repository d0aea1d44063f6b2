/*
 * Draws horizontal tear glitches: three randomly placed bands are resampled from a horizontally
 * shifted position, and the band layout changes in steps as iTime advances. onProgress forwards
 * its intensity to setTime, and output alpha is always 1.
 */
package app.shader;

public final class GlitchFilter extends ShaderEffectFilter implements Effect {
    /**
     * The step value is time = floor(iTime·0.03·60) = floor(iTime·1.8), so the layout holds until
     * iTime moves by about 0.56; iTime 10 gives time 18. The loop runs while i < 10·0.3, so i
     * takes the values 0, 1 and 2. For each band, random2d hashes (time, constant + i) into a
     * start sliceY in 0..1, a height below 0.25 and an offset within ±0.15. insideRange is 1 when
     * sliceY ≤ uv.y < fract(sliceY + sliceH), and a later band overwrites an earlier one where
     * they overlap.
     */
    static final String FRAGMENT_SHADER =
            "uniform highp vec2 inputSize;\n" +
            "uniform highp float iTime;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "highp float random2d(highp vec2 n) {\n" +
            "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 437.585453);\n" +
            "}\n" +
            "\n" +
            "highp float randomRange (in highp vec2 seed, in highp float min, in highp float max) {\n" +
            "    return min + random2d(seed) * (max - min);\n" +
            "}\n" +
            "\n" +
            "highp float insideRange(highp float v, highp float bottom, highp float top) {\n" +
            "    return step(bottom, v) - step(top, v);\n" +
            "}\n" +
            "\n" +
            "const highp float AMT = 0.3;\n" +
            "const highp float SPEED = 0.03;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    highp float time = floor(iTime * SPEED * 60.0);\n" +
            "\n" +
            "    highp vec2 uv = textureCoordinate;\n" +
            "    highp vec2 fragCoord = uv * inputSize;\n" +
            "\n" +
            "    highp vec3 outCol = texture2D(inputImageTexture, uv).rgb;\n" +
            "\n" +
            "    highp float maxOffset = AMT/2.0;\n" +
            "    for (highp float i = 0.0; i < 10.0 * AMT; i += 1.0) {\n" +
            "        highp float sliceY = random2d(vec2(time , 23.450 + float(i)));\n" +
            "        highp float sliceH = random2d(vec2(time , 90.350 + float(i))) * 0.25;\n" +
            "        highp float hOffset = randomRange(vec2(time , 96.250 + float(i)), -maxOffset, maxOffset);\n" +
            "        highp vec2 uvOff = uv;\n" +
            "        uvOff.x += hOffset;\n" +
            "        if (insideRange(uv.y, sliceY, fract(sliceY+sliceH)) == 1.0 ){\n" +
            "            outCol = texture2D(inputImageTexture, uvOff).rgb;\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "    gl_FragColor = vec4(outCol,1.0);\n" +
            "}";

    public GlitchFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
