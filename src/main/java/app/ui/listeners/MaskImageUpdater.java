/*
 * Consumer that shows each Bitmap it receives in a MaskImageView and then applies the Matrix
 * captured at construction. Every bitmap is drawn with the same transform.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import checks.NonNullChecks;
import app.functional.Consumer;

import com.albevio.piceditor.photoeffect.view.MaskImageView;

public final class MaskImageUpdater implements Consumer {
    public final MaskImageView imageView;
    public final Matrix renderMatrix;

    @Override
    public final void accept(Object value) {
        MaskImageView maskView = this.imageView;
        Matrix matrix = this.renderMatrix;
        // A value of any other type fails this cast with ClassCastException.
        Bitmap bitmap = (Bitmap) value;
        int initFlag = MaskImageView.INIT_FLAG;
        NonNullChecks.checkNotNullParameter(maskView, "this$0");
        NonNullChecks.checkNotNullParameter(matrix, "$renderMatrix");
        maskView.setImageBitmap(bitmap);
        maskView.setImageMatrix(matrix);
    }

    public MaskImageUpdater(MaskImageView maskImageView, Matrix matrix) {
        this.imageView = maskImageView;
        this.renderMatrix = matrix;
    }
}
