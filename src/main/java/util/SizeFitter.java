/*
 * Computes the common height at which two boxes laid side by side fill a given width.
 */
package util;

/** Fits two boxes side by side into a width, both at the same height. */
public final class SizeFitter {
    private SizeFitter() {
    }

    /**
     * Scales a first box (w1 x h1) and a second box (w2 x h2) to one common height so that their widths add up to
     * {@code width}: returns {first width, height, second width, height}.
     */
    public static float[] fit(float width, float w1, float h1, float w2, float h2) {
        // Example: width 300 with boxes 100x50 and 50x50 gives ratios 2 and 1, a height of 100,
        // and widths of 200 and 100. A zero height gives non-finite values, not an exception.
        float height = width / (w1 / h1 + w2 / h2);
        return new float[]{w1 * height / h1, height, w2 * height / h2, height};
    }

    /** {@link #fit} for images (imageWidth x imageHeight) beside a text's bounds. */
    public static float[] fitAroundText(float width, float imageWidth, float imageHeight, float textWidth, float textHeight) {
        return fit(width, imageWidth, imageHeight, textWidth, textHeight);
    }
}
