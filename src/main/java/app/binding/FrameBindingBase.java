/*
 * Abstract binding base that holds a root frame container and a ColorPickerDialog callback field
 * for subclasses, with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.editor.dialog.ColorPickerDialog;

public abstract class FrameBindingBase
        extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    public ColorPickerDialog callback;

    public FrameBindingBase(View view, FrameLayout frameLayout) {
        super(null, view, 0);
        this.container = frameLayout;
    }
}
