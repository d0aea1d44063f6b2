/*
 * Renders a radial distortion with colour fringing. The fragment shader samples the input texture
 * eight times per colour channel, each time scaling the coordinate about the centre by an amount
 * specific to that channel, and averages the taps. The strength comes from the iTime uniform,
 * which the inherited setTime uploads on each onProgress call. Progress 0 leaves the image
 * unchanged, and larger progress pushes the channels further apart.
 */
package app.shader;

/**
 * Single-pass barrel distortion / chromatic fringing effect.
 */
public final class BarrelDistortionFilter extends ShaderEffectFilter implements Effect {

    /**
     * Only the fragment shader is supplied here; the vertex stage with the uMVPMatrix transform
     * comes from ShaderEffectFilter.
     */
    public BarrelDistortionFilter() {
        // main derives the strength as 4*iTime/100, so progress 50 gives 2.0. The channel factors
        // start as (700,560,490), are divided by their largest value of 700 to give (1.0,0.8,0.7),
        // then doubled to (2.0,1.6,1.4) and multiplied by the strength, giving (4.0,3.2,2.8).
        // brownConradyDistortion maps uv to [-1,1], multiplies it by 1 - 0.02*factor*r2 and maps
        // it back. For red at a corner (r2=2) that is 1-0.16, so the sample is pulled 16% toward
        // the centre and the image spreads outward. Each tap shrinks the factors by 1%, the sum is
        // divided by 8 and alpha is forced to 1.
        super(
                "precision highp float;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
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
                        "\t/*/\n" +
                        "    float maxBarrelPower = sqrt(5.0);\n" +
                        "    float radius = dot(p,p);\n" +
                        "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                        "\t/* */\n" +
                        "\n" +
                        "    return p * 0.5 + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                        "    uv = (uv - 0.5 ) * 2.0;\n" +
                        "\n" +
                        "    if( true ){\n" +
                        "        float barrelDistortion1 = -0.02 * scalar;\n" +
                        "        float barrelDistortion2 = 0.0 * scalar;\n" +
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
                        "\tvec2 uv = textureCoordinate;\n" +
                        "\n" +
                        "    float maxDistort = 4.0 * (iTime/100.0);\n" +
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
                        "    const float numTaps = 8.0;\n" +
                        "\n" +
                        "\n" +
                        "    gl_FragColor = vec4( 0.0 );\n" +
                        "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "    {\n" +
                        "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "\n" +
                        "        colourScalar *= 0.99;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor /= numTaps;\n" +
                        "\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}"
        );
    }

    /**
     * Progress is passed straight through as the shader time. With the 4*iTime/100 scaling, 0
     * means no distortion at all.
     */
    @Override
    public final void onProgress(float f) {
        setTime(f);
    }
}
