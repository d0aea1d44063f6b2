package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ColorData;

/**
 * Base holding the enabled flag and view model of a panel; it observes no local fields.
 */
public abstract class PanelBindingBase extends ViewDataBinding {

    public Boolean mEnabled;
    public ColorData mItem;
    // the same two slots under the names the other colour cards use
    public Boolean enabled;
    public ColorData viewModel;

    public PanelBindingBase(View root) {
        super(null, root, 0x0);
    }
}
