/*
 * Adds static grain on the GPU. The shader hashes each texture coordinate into a value in [0,1),
 * recentres it by 0.5 and scales it by 0.16, so each channel shifts by at most ±0.08. The result
 * is clamped to [0,1], and alpha is kept.
 */
package filter.base

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Film grain: each pixel is lightened or darkened by a fixed random amount (up to 8%) drawn from its
 * position, so the grain stays put from frame to frame.
 */
class GrainFilter : GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER) {

    private companion object {
        const val FRAGMENT_SHADER = """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    highp float noise = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453);
    gl_FragColor = vec4(clamp(color.rgb + (noise - 0.5) * 0.16, 0.0, 1.0), color.a);
}
"""
    }
}
