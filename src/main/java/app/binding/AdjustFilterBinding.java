/*
 * Abstract binding that keeps the layout's image view and an AdjustFilterActivity variable; it
 * hands the root view to ViewDataBinding with no binding component and zero observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

public abstract class AdjustFilterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView imageView;
    // variables
    public AdjustFilterActivity activity;

    public AdjustFilterBinding(View view, AppCompatImageView imageView) {
        super(null, view, 0);
        this.imageView = imageView;
    }
}
