/*
 * Abstract binding for the background-fit screen. It keeps the zoomable canvas layout and an image
 * view as final fields, plus a public activity slot that the subclass reads when handling clicks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

public abstract class ElriTecBaseBinding extends ViewDataBinding {

    public ElriTecActivity activity;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ZoomableLayout zoomableLayout;

    public ElriTecBaseBinding(View root, ZoomableLayout zoomableLayout, AppCompatImageView imageView) {
        // Zero observable local fields are declared; the subclass tracks changes only through its
        // own dirty flags.
        super(null, root, 0);
        this.zoomableLayout = zoomableLayout;
        this.imageView = imageView;
    }

}
