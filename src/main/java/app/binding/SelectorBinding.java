/*
 * Abstract binding base holding an EffectAdjust and a selected flag; it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class SelectorBinding extends ViewDataBinding {

    public Effect.EffectAdjust fragment;

    public Boolean selected;

    public SelectorBinding(View _root) {

        super(null, _root, 0);

    }
}
