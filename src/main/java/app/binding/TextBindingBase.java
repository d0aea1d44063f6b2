/*
 * Abstract binding base that holds a visible flag and a text string for subclasses to bind, with
 * no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase
        extends ViewDataBinding {
    public Boolean visible;
    public String text;

    public TextBindingBase(View view) {
        super(null, view, 0);
    }
}
