/*
 * Applies a bulge whose radius is 0.8·intensity/100 and scale 0.75·intensity/100; intensity 50
 * gives 0.4 and 0.375.
 */
package app.shader;

public final class LevelFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter implements Effect {

    @Override
    public final void onProgress(float intensity) {
        setRadius(0.8F * intensity / 100.0F);
        setScale(intensity * 0.75F / 100.0F);
    }
}
