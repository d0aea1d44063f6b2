/*
 * Abstract base binding holding two child views and a BackgroundFrameFragment reference.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;

public abstract class FragmentHolderBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public BackgroundFrameFragment fragment;

    public FragmentHolderBinding(View view, View view2, View view3) {
        // No local observable fields are tracked.
        super(null, view, 0);
        this.firstView = view2;
        this.secondView = view3;
    }
}
