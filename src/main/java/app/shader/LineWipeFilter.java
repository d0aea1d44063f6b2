/*
 * Wipes between the image and its 180-degree-rotated copy along a line through the centre that
 * turns with progress. Pixels on one side of the line show the original and the other side shows
 * the rotated copy. A soft band 0.16 wide on either side of the line blends the two.
 */
package app.shader;

/**
 * Single-pass line-wipe transition.
 */
public final class LineWipeFilter extends ShaderEffectFilter implements Effect {

    public LineWipeFilter() {
        // The line angle is pi*(iTime-50)/50, so progress 50 gives a horizontal line pointing
        // along +x. distancePtToLine returns a signed distance, so reversing the direction swaps
        // the sides: progress 0 and 100 also give horizontal lines, but with the halves exchanged.
        // The blend weight is (0.16 - val)/0.32. That gives pure original at val=0.16, an even mix
        // on the line, and pure copy at val=-0.16.
        super(
                "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "const float pi = 3.14159265359;\n" +
                        "const float lineWidth = 0.16;\n" +
                        "\n" +
                        "float distancePtToLine(vec2 pt1, vec2 pt2, vec2 pt0)    {\n" +
                        "    return ((pt2.y-pt1.y)*pt0.x-(pt2.x-pt1.x)*pt0.y+pt2.x*pt1.y-pt2.y*pt1.x)/(sqrt(pow(pt2.y-pt1.y,2.0)+pow(pt2.x-pt1.x,2.0)));\n" +
                        "}\n" +
                        "\n" +
                        "void main()    {\n" +
                        "    float       angle = (iTime - 50.0)/50.0;\n" +
                        "    vec2        loc = textureCoordinate;\n" +
                        "    vec4        returnMe = vec4(vec3(0.0), 1.0);\n" +
                        "    vec2        p1 = vec2(0.5, 0.5);\n" +
                        "    vec2        p2 = p1 + vec2(cos(angle*pi), sin(angle*pi));\n" +
                        "    float       val = distancePtToLine(p1,p2,loc);\n" +
                        "    vec2        flipLoc = loc;\n" +
                        "    flipLoc.x = 1.0 - flipLoc.x;\n" +
                        "    flipLoc.y = 1.0 - flipLoc.y;\n" +
                        "\n" +
                        "    if (abs(val) < lineWidth) {\n" +
                        "        vec4    pix1 = texture2D(inputImageTexture, loc);\n" +
                        "        vec4    pix2 = texture2D(inputImageTexture, flipLoc);\n" +
                        "        returnMe = mix(pix1,pix2,((-val+lineWidth)) / (2.0*lineWidth));\n" +
                        "    }\n" +
                        "    else if (val > 0.0)    {\n" +
                        "        returnMe = texture2D(inputImageTexture, loc);\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        returnMe = texture2D(inputImageTexture, flipLoc);\n" +
                        "    }\n" +
                        "    gl_FragColor = returnMe;\n" +
                        "}"
        );
    }

    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
