/*
 * Breaks the image into a grid of cells and splits each cell along its two diagonals into four
 * triangles. Each triangle is filled with the average of three texture samples, giving a faceted
 * mosaic whose cells grow with progress.
 */
package app.shader;

/**
 * Single-pass mosaic transition.
 */
public final class MosaicFilter extends ShaderEffectFilter implements Effect {

    public MosaicFilter() {
        // The cell width is (iTime+15)/1000, so progress 0 gives 0.015 and progress 100 gives
        // 0.115. The cell height is multiplied by inputSize.x/inputSize.y so cells stay square in
        // pixels; on a 1920x1080 output, 0.015 becomes about 0.027. x1,y1 are the cell's lower
        // corner and x2,y2 its upper corner, clamped to 1. x and y give the pixel's position
        // within the cell from 0 to 1. The diagonal tests pick the triangle on the y1 edge, the x1
        // edge, the y2 edge, or otherwise the x2 edge. That edge's two corners are averaged with
        // the point (x1+w/2, y2+h/2). Pixels exactly on a diagonal fall to the last case.
        super(
                "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    float cell_size = (iTime + 15.0)/1000.0;\n" +
                        "\n" +
                        "    vec2 xy;\n" +
                        "    xy.x = textureCoordinate[0];\n" +
                        "    xy.y = textureCoordinate[1];\n" +
                        "\n" +
                        "\n" +
                        "    float CellWidth = cell_size;\n" +
                        "    float CellHeight = cell_size;\n" +
                        "\n" +
                        "    CellHeight = cell_size * inputSize.x / inputSize.y;\n" +
                        "\n" +
                        "    float x1 = floor(xy.x / CellWidth)*CellWidth;\n" +
                        "    float x2 = clamp((ceil(xy.x / CellWidth)*CellWidth), 0.0, 1.0);\n" +
                        "    float y1 = floor(xy.y / CellHeight)*CellHeight;\n" +
                        "    float y2 = clamp((ceil(xy.y / CellHeight)*CellHeight), 0.0, 1.0);\n" +
                        "\n" +
                        "    float x = (xy.x-x1) / CellWidth;\n" +
                        "    float y = (xy.y-y1) / CellHeight;\n" +
                        "    vec4 avgClr = vec4(0.0);\n" +
                        "\n" +
                        "    if ((x > y)&&(x < 1.0 - y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else if ((x < y)&&(x < 1.0 - y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else if ((x > 1.0 - y)&&(x < y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y2+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = avgClr;\n" +
                        "}"
        );
    }

    /**
     * Progress feeds iTime unchanged, and the shader turns it into the cell size.
     */
    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
