/*
 * Base binding that holds a progress view and its background view, plus the LayerStateHolder model
 * that subclasses bind. It reserves one local observer slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.layers.LayerStateHolder;

import com.albevio.piceditor.photoeffect.view.ProgressView;

public abstract class ProgressViewBinding extends ViewDataBinding {

    @NonNull
    public final View mProgressBackground;
    @NonNull
    public final ProgressView mProgress;
    public LayerStateHolder mModel;

    public ProgressViewBinding(View root, View nullable0, ProgressView nullable1) {
        super(null, root, 1);
        this.mProgressBackground = nullable0;
        this.mProgress = nullable1;
    }
}
