/*
 * Abstract binding for the shape cut-out screen that keeps the two image views supplied by the
 * subclass, plus the activity and the cut-out state for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.editor.shape.ShapeCutoutViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

/**
 * Base binding for the shape cut-out screen: the photo and the done button.
 */
public abstract class ShapeCutoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView doneButton;
    public ShapeCutoutBinding(View root_, AppCompatImageView imageView, AppCompatImageView doneButton) {
        // The count of 1 reserves one observation slot, so a subclass can observe one LiveData or
        // observable field.
        super(null, root_, 1);
        this.imageView = imageView;
        this.doneButton = doneButton;

    }
     public ShapeCutoutActivity activity;
     public ShapeCutoutViewModel cutoutState;
}
