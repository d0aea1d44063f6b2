/*
 * Splits the colour channels by sampling the texture sixteen times per pixel, with each channel
 * going through its own radial scaling about the centre, and averaging the results. The strength
 * has a floor, so even progress 0 shows visible fringing. onProgress feeds progress into iTime via
 * the inherited setTime.
 */
package app.shader;

/**
 * Single-pass Chromatic Aberration transition.
 */
public final class ChromaticAberrationFilter extends ShaderEffectFilter implements Effect {

    /**
     * The shader constant FactorA weights the r2 term of the radial scale and FactorB the
     * r2-squared term. With FactorB at 0.0 only the r2 term acts; colorScalar sets the per-tap
     * decay.
     */
    public ChromaticAberrationFilter() {
        // The strength is (25 + iTime*80/100)/5, so progress 0 gives 5 and progress 100 gives 21.
        // The channel factors (2.0,1.6,1.4) times 5 are (10,8,7). For red at a corner (r2=2) the
        // coordinate is scaled by 1 - 0.02*10*2 = 0.6, pulling the sample well toward the centre.
        // Each tap multiplies the factors by .99 + 0.99/100 = 0.9999, so over 16 taps they shrink
        // by only about 0.16%. The sum is divided by 16 and alpha is forced to 1.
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
                        "const float FactorA = -0.02;\n" +
                        "\n" +
                        "const float FactorB = 0.0;\n" +
                        "\n" +
                        "const float colorScalar = 0.99;\n" +
                        "\n" +
                        "\n" +
                        "vec2 barrelDistortion( vec2 p, vec2 amt )\n" +
                        "{\n" +
                        "    p = 2.0 * p - 1.0;\n" +
                        "\n" +
                        "    /*\n" +
                        "    const float maxBarrelPower = 5.0;\n" +
                        "    float theta  = atan(p.y, p.x);\n" +
                        "    vec2 radius = vec2( length(p) );\n" +
                        "    radius = pow(radius, 1.0 + maxBarrelPower * amt);\n" +
                        "    p.x = radius.x * cos(theta);\n" +
                        "    p.y = radius.y * sin(theta);\n" +
                        "\n" +
                        "    /*/\n" +
                        "    float maxBarrelPower = sqrt(5.0);\n" +
                        "    float radius = dot(p,p);\n" +
                        "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                        "    /* */\n" +
                        "\n" +
                        "    return p * 0.5 + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "vec2 brownConradyDistortion(vec2 uv, float scalar)\n" +
                        "{\n" +
                        "    uv = (uv - 0.5 ) * 2.0;\n" +
                        "\n" +
                        "    if( true )\n" +
                        "    {\n" +
                        "        float barrelDistortion1 = FactorA * scalar;\n" +
                        "        float barrelDistortion2 = FactorB * scalar;\n" +
                        "\n" +
                        "        float r2 = dot(uv,uv);\n" +
                        "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                        "    }\n" +
                        "\n" +
                        "    return (uv / 2.0) + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "\n" +
                        "    vec2 uv = textureCoordinate.xy;\n" +
                        "\n" +
                        "\n" +
                        "    float maxDistort = (25.0 + iTime*80.0 / 100.0)/5.0;\n" +
                        "\n" +
                        "    float scalar = 1.0 * maxDistort;\n" +
                        "    vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);\n" +
                        "    colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                        "    colourScalar *= 2.0;\n" +
                        "\n" +
                        "    colourScalar *= scalar;\n" +
                        "\n" +
                        "    vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                        "\n" +
                        "    const float numTaps = 16.;\n" +
                        "\n" +
                        "    gl_FragColor = vec4( 0.0 );\n" +
                        "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "    {\n" +
                        "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "\n" +
                        "        colourScalar *= (.99+colorScalar/100.);\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor /= numTaps;\n" +
                        "\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}"
        );
    }

    /**
     * Progress goes to iTime unchanged; the shader maps 0..100 to a strength of 5..21.
     */
    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
