/*
 * Applies a pixelation effect whose block size follows onProgress through setPixel, while any
 * output size change is replaced with a fixed 1080x1920.
 */
package app.shader;

public final class FixedSizeFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter implements Effect {

    @Override
    public final void onProgress(float intensity) {
        setPixel(intensity);
    }

    // Ignores the given size and always uses 1080x1920.
    @Override
    public final void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(1080, 1920);
    }
}
