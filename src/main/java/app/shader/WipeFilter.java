/*
 * Wipes by freezing texture x. As iTime runs from 0 to 100, the picture goes from its right half
 * filled with one repeated column, to the full image at 50, to its left half repeated. onProgress
 * passes its intensity to setTime.
 */
package app.shader;

public final class WipeFilter extends ShaderEffectFilter implements Effect {
    /**
     * The shader uses time = iTime/100. Below 0.5, x is capped at time+0.5, so at time 0.2 every
     * column right of 0.7 shows column 0.7. From 0.5 upward, x is held to at least time-0.5.
     */
    static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "uniform highp vec2 inputSize;\n" +
            "uniform highp float iTime;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "void main() {\n" +
            "\n" +
            "    vec2 pixelPos;\n" +
            "    pixelPos.x = textureCoordinate[0];\n" +
            "    pixelPos.y = textureCoordinate[1];\n" +
            "    float time = iTime / 100.0;\n" +
            "    \n" +
            "    if (time < 0.5){\n" +
            "        if (pixelPos.x > (time + 0.5))\n" +
            "        {\n" +
            "            pixelPos.x = (time + 0.5);\n" +
            "        }\n" +
            "    } else {\n" +
            "        if (pixelPos.x < (time - 0.5))\n" +
            "        {\n" +
            "            pixelPos.x = (time - 0.5);\n" +
            "        }\n" +
            "    }\n" +
            "    \n" +
            "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
            "    \n" +
            "    \n" +
            "}";

    public WipeFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
