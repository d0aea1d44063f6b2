package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.editor.shape.ShapeCutoutViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

/**
 * Base binding for the left and right cutout images.
 */
public abstract class ShapeCutoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;
    public ShapeCutoutBinding(View root_, AppCompatImageView leftImage, AppCompatImageView rightImage) {
        // Registers one observable field, unlike the other bases here that register none.
        super(null, root_, 1);
        this.leftImage = leftImage;
        this.rightImage = rightImage;

    }
     public ShapeCutoutActivity activity;
     public ShapeCutoutViewModel cutoutState;
}
