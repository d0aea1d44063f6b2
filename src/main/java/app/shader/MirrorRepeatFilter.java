/*
 * Draws the image as nested copies, each squeezed into a smaller square toward the centre. The
 * number of rings grows with progress.
 */
package app.shader;

/**
 * Single-pass mirror repeat transition.
 */
public final class MirrorRepeatFilter extends ShaderEffectFilter implements Effect {

    public MirrorRepeatFilter() {
        // The ring index k counts how many steps of 0.5/repeat the pixel lies from its nearest
        // edge. Ring k shows the whole image fitted into the square [k*0.5/repeat, 1 -
        // k*0.5/repeat]. At progress 0, repeat is 1.2 and a step is about 0.417. Pixels from 0.417
        // to 0.583 therefore form one inner copy scaled up by 1/(1-0.833), about 6.
        super(
                "precision highp float;\n" +
                        "\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    float repeat = iTime / 15.5 + 1.2;\n" +
                        "\n" +
                        "    highp vec2 uv = textureCoordinate;\n" +
                        "    highp vec2 uv_inverted = 1.0 - uv;\n" +
                        "\n" +
                        "    highp vec2 fiter = floor(uv * repeat * 2.0);\n" +
                        "    highp vec2 riter = floor(uv_inverted * repeat * 2.0);\n" +
                        "    highp vec2 iter = min(fiter, riter);\n" +
                        "    float offset_mul = min(iter.x, iter.y);\n" +
                        "\n" +
                        "    highp vec2 offset = (vec2(0.5, 0.5) / repeat) * offset_mul;\n" +
                        "\n" +
                        "    highp vec2 uv_mul = 1.0 / (vec2(1.0, 1.0) - offset * 2.0);\n" +
                        "\n" +
                        "    highp vec2 finaluv = (uv - offset) * uv_mul;\n" +
                        "\n" +
                        "    gl_FragColor = texture2D(inputImageTexture, finaluv);\n" +
                        "}\n"
        );
    }

    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
