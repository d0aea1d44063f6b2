/*
 * Smears the image vertically from a moving row. Below progress 50, every row above a threshold
 * repeats the threshold row; from 50 on, every row below it does.
 */
package app.shader;

/**
 * Single-pass slice wipe transition.
 */
public final class SliceWipeFilter extends ShaderEffectFilter implements Effect {

    public SliceWipeFilter() {
        // time is iTime/100. Progress 20 gives a threshold of 0.7, so rows above 0.7 copy row 0.7;
        // progress 80 gives 0.3, so rows below 0.3 copy row 0.3. Just under 50 the threshold nears
        // 1.0 and at 50 it is 0.0, so neither side is frozen there and the switch is seamless.
        super(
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
                        "\n" +
                        "    if (time < 0.5){\n" +
                        "        if (pixelPos.y > (time + 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.y = (time + 0.5);\n" +
                        "        }\n" +
                        "    } else {\n" +
                        "        if (pixelPos.y < (time - 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.y = (time - 0.5);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                        "    \n" +
                        "    \n" +
                        "}"
        );
    }

    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
