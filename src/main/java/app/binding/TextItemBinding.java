/*
 * Abstract binding holding a TextView plus an enabled flag and an Effect.EffectNormal item state,
 * with no observed fields and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class TextItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    // variables
    public Boolean enabled;
    public Effect.EffectNormal itemState;

    public TextItemBinding(View view, TextView textView) {
        super(null, view, 0);
        this.textView = textView;
    }
}
