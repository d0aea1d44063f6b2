package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model;

/**
 * Stand-in for Croppy's aspect ratio model (lyrebirdstudio's aspectratiorecyclerviewlib, not served by Maven Central):
 * the ratios the app's fit screen names, each with its width and height parts (0, 0 = free).
 */
public enum AspectRatio {
    ASPECT_FREE(0f, 0f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_16_9(16f, 9f),
    ASPECT_9_16(9f, 16f);

    public final float widthRatio;
    public final float heightRatio;

    AspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
