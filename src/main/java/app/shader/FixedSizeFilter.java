package app.shader;

public final class FixedSizeFilter extends filter.SizedFilter implements Effect {

    @Override
    public final void setIntensity(float intensity) {
        setValue(intensity);
    }

    // Ignores the given size and always uses 1080x1920.
    @Override
    public final void setOutputSize(int width, int height) {
        super.setOutputSize(1080, 1920);
    }
}
