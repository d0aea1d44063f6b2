/*
 * Blends each pixel with two copies displaced in opposite directions by a vector of length 0.1
 * that rotates as iTime grows, giving a ghosted triple image. onProgress feeds its intensity to
 * setTime.
 */
package app.shader;

public final class GhostFilter extends ShaderEffectFilter implements Effect {
    /**
     * The nested mix weights all three samples equally, since (c0+c1)/2·2/3 + c2/3 gives a third
     * each; at iTime 0 the displacement is (0.1, 0).
     */
    static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float iTime;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float dx = cos(iTime/16.0) * 0.1;\n" +
            "    float dy = sin(iTime/16.0) * 0.1;\n" +
            "    vec4 c0 = texture2D(inputImageTexture,uv);\n" +
            "    vec4 c1 = texture2D(inputImageTexture,uv + vec2(dx,dy));\n" +
            "    vec4 c2 = texture2D(inputImageTexture,uv - vec2(dx,dy));\n" +
            "    gl_FragColor = mix(mix(c0,c1,0.5),c2,1.0/3.0);\n" +
            "}";

    public GhostFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(float intensity) {
        setTime(intensity);
    }
}
