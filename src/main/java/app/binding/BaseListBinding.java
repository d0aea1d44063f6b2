/*
 * Abstract list-item binding with no bound views that holds font data, an enabled flag and a tier
 * list for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.Tier;
import app.model.FontResponse;

import java.util.List;

public abstract class BaseListBinding extends ViewDataBinding {
     public FontResponse.FontItem viewModel;
    public BaseListBinding(View root_) {
        super(null, root_, 0);

    }
     public Boolean enabled;
     public List<Tier> items;
}
