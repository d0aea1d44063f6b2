/*
 * Abstract binding base that exposes an enabled flag and a ColorGradient view model and observes
 * no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ColorGradient;

public abstract class OtherPanelBindingBase extends ViewDataBinding {

    public Boolean enabled;
    public ColorGradient viewModel;

    public OtherPanelBindingBase(View root) {
        super(null, root, 0x0);
    }
}
