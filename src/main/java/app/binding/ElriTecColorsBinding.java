/*
 * Abstract binding that exposes two colour image views, a frame layout and a divider, plus an
 * ElriTecColorsFragment variable, without binding any of them itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;

public abstract class ElriTecColorsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView colorView1;
    @NonNull
    public final AppCompatImageView colorView2;
    @NonNull
    public final FrameLayout frameLayout;
    // variables
    public ElriTecColorsFragment fragment;

    /**
     * The constructor takes the divider last, after the frame layout, which differs from the field
     * order, so callers must pass the views in parameter order.
     */
    public ElriTecColorsBinding(View view
            , AppCompatImageView colorView1
            , AppCompatImageView colorView2
            , FrameLayout frameLayout
            , View divider
    ) {
        super(null, view, 0);
        this.colorView1 = colorView1;
        this.colorView2 = colorView2;
        this.frameLayout = frameLayout;
        this.divider = divider;
    }
}
