/*
 * Recolours the image with a four-colour gradient whose orientation turns with progress, while
 * keeping each pixel's brightness. Red, green, blue and white anchors sit at the four texture
 * corners. The sample point is rotated about the centre by an angle derived from iTime and
 * weighted by its closeness to each corner. The blended colour is then rescaled so its mean of r,
 * g and b matches the source pixel's.
 */
package app.shader;

/**
 * Single-pass color rotation transition.
 */
public final class ColorRotationFilter extends ShaderEffectFilter implements Effect {

    public ColorRotationFilter() {
        // rotatePointNorm converts the point to a radius and angle about (0.5,0.5) and adds
        // 2*pi*rot - pi. main passes rot = iTime/100 + 0.5, so the extra pi cancels: progress 0
        // leaves points in place and progress 25 turns them a quarter turn. Each weight is 1 minus
        // the distance to a corner, floored at 0, so at the centre all four weights are about 0.29
        // and the result is their average. A source luma of 0.5 against a blended luma of 0.25
        // doubles the blend. Alpha ends as the source alpha, because every anchor's alpha is 1 and
        // the weights are normalised.
        super(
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
                        "const float pi = 3.1415926535897932384626433832795;\n" +
                        "\n" +
                        "const vec4 color1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                        "\n" +
                        "const vec4 color2 = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                        "\n" +
                        "const vec4 color3 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                        "\n" +
                        "const vec4 color4 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                        "\n" +
                        "vec2 rotatePointNorm(vec2 pt, float rot) {\n" +
                        "    vec2 returnMe = pt;\n" +
                        "\n" +
                        "    float r = distance(vec2(0.50), returnMe);\n" +
                        "    float a = atan((returnMe.y-0.5),(returnMe.x-0.5));\n" +
                        "\n" +
                        "    returnMe.x = r * cos(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                        "    returnMe.y = r * sin(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                        "\n" +
                        "    return returnMe;\n" +
                        "}\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec2        pt = textureCoordinate;\n" +
                        "    vec4        srcPixel = texture2D(inputImageTexture,pt);\n" +
                        "    vec4        dist = vec4(0.0);\n" +
                        "    float rotationAngle = iTime/100.0;\n" +
                        "    pt = rotatePointNorm(pt,rotationAngle+0.5);\n" +
                        "    dist.r = max(1.0-distance(vec2(0.0,0.0),pt),0.0);\n" +
                        "    dist.g = max(1.0-distance(vec2(1.0,0.0),pt),0.0);\n" +
                        "    dist.b = max(1.0-distance(vec2(0.0,1.0),pt),0.0);\n" +
                        "    dist.a = max(1.0-distance(vec2(1.0,1.0),pt),0.0);\n" +
                        "\n" +
                        "    float       luma1 = (srcPixel.r+srcPixel.g+srcPixel.b)/3.0;\n" +
                        "    vec4        resultPixel = (color1 * dist.r + color2 * dist.g + color3 * dist.b + color4 * dist.a) / (dist.r + dist.g + dist.b + dist.a);\n" +
                        "    float       luma2 = (resultPixel.r+resultPixel.g+resultPixel.b)/3.0;\n" +
                        "    resultPixel.rgb *= luma1 / luma2;\n" +
                        "    resultPixel.a *= srcPixel.a;\n" +
                        "\n" +
                        "    gl_FragColor = resultPixel;\n" +
                        "}"
        );
    }

    /**
     * Progress 100 gives one full turn.
     */
    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
