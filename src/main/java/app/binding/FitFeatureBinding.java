/*
 * Abstract binding for the fit feature layout; it only holds a fragment reference and tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment;

public abstract class FitFeatureBinding extends ViewDataBinding {

    public FitFeatureFragment fragment;

    public FitFeatureBinding(final View view) {
        super(null, view, 0);
    }
}
