/*
 * Base binding holding one TextView, along with the Boolean value and Effect.EffectGlitch model
 * that subclasses bind. It reserves no observer slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class TextViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTextView;
    public Boolean mValue;
    public Effect.EffectGlitch mModel;

    public TextViewBinding(View root, TextView tv1) {
        super(null, root, 0);
        this.mTextView = tv1;
    }
}
