package com.lyrebirdstudio.croppylib.util.model;

import android.graphics.RectF;

/**
 * Stand-in for Croppy's animatable rect (lyrebirdstudio croppylib, not served by Maven Central): a RectF whose edges
 * have setters, so property animators (the app's CropAnimations) can move them.
 */
public class AnimatableRectF extends RectF {

    public AnimatableRectF() {
    }

    public AnimatableRectF(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
