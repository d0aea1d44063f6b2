package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.PanelViewModel;

/**
 * Base holding the enabled flag and view model of a panel; it observes no local fields.
 */
public abstract class PanelBindingBase extends ViewDataBinding {

    public Boolean mEnabled;
    public PanelViewModel mViewModel;

    public PanelBindingBase(View root) {
        super(null, root, 0x0);
    }
}
