/*
 * Base binding that holds a frame and two radio buttons given by its subclass, along with a
 * CustomSizeDialog viewModel field; the constructor only stores the views and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.editor.dialog.CustomSizeDialog;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    public CustomSizeDialog viewModel;

    public RadioGroupBinding(View _root, FrameLayout frame, RadioButton radioFirst, RadioButton radioSecond) {
        super(null, _root, 0);
        this.frame = frame;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
    }
}
