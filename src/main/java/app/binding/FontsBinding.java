/*
 * Abstract binding for the fonts screen that keeps the container FrameLayout handed in by the
 * subclass and a fragment reference, with no observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

public abstract class FontsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    public FontsBinding(View root_, FrameLayout container) {
        super(null, root_, 0);
        this.container = container;

    }
     public TextFontsFragmentEditor fragment;
}
