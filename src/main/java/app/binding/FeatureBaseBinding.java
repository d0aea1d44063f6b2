/*
 * Abstract base for feature-panel bindings. It holds an icon and a container view given by
 * subclasses, plus EditorViewModel and EditorFeatureFragment variables for them, and reserves one
 * observable field slot with no binding component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import app.editor.observers3.EditorViewModel;

public abstract class FeatureBaseBinding extends ViewDataBinding {

    public FeatureBaseBinding(View root, AppCompatImageView icon, LinearLayout container) {
        super(null, root, 1);
        this.icon = icon;
        this.container = container;
    }

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    public EditorViewModel viewModel;
    public EditorFeatureFragment fragment;
}
