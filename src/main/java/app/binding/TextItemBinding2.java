/*
 * Abstract binding with no views, only public slots for a title, a payload object and an enabled
 * flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {

    public String title;

    public Object payload;

    public Boolean enabledFlag;

    public TextItemBinding2(View root) {
        super(null, root, 0);
    }
}
