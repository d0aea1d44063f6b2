/*
 * Keeps three shadow seek bars in step with the view model's observable ints through direct
 * callbacks; the binding's own rebind cycle does nothing. Setting a new view model looks up each
 * bar by id and copies its value in. It also attaches a callback that stays registered only while
 * the bar is attached to a window.
 */
package binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import shadow.ShadowViewModel;
import timewarp.scan.video.timewarpscan.R;

/**
 * Data binding of layout fragment_feature_shadow: the blur and offset bars follow the view model's
 * progress values (ShadowFragment sets them from the selected sticker's shadow); the other variable
 * the fragment base sets (the fragment) is accepted and not used.
 */
public final class FeatureShadowBinding extends ViewDataBinding {

    /** The variable id the fragment base gives the view model. */
    private static final int VARIABLE_VIEW_MODEL = 11;

    private ShadowViewModel viewModel;

    public FeatureShadowBinding(@NonNull View root) {
        super(null, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a ShadowViewModel under id 11 that differs from the current one is wired; every id
        // is still reported as accepted.
        if (variableId == VARIABLE_VIEW_MODEL && variable instanceof ShadowViewModel && variable != viewModel) {
            viewModel = (ShadowViewModel) variable;
            follow(viewModel.getBlurProgress(), R.id.skBlur);
            follow(viewModel.getOffsetXProgress(), R.id.skOffsetX);
            follow(viewModel.getOffsetYProgress(), R.id.skOffsetY);
        }
        return true;
    }

    /** Keeps the bar [barId] at [value] while the bar is attached to a window. */
    private void follow(ObservableInt value, int barId) {
        // The bar must exist under barId in the root's layout, or the next line throws
        // NullPointerException.
        SeekBar bar = getRoot().findViewById(barId);
        bar.setProgress(value.get());
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bar.setProgress(value.get());
            }
        };
        bar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The value is copied first because changes made while the bar was detached were
                // not delivered.
                bar.setProgress(value.get());
                value.addOnPropertyChangedCallback(callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the callback on detach stops the view model's int from referencing and
                // updating a bar that is off screen.
                value.removeOnPropertyChangedCallback(callback);
            }
        });
        // onViewAttachedToWindow does not fire for an attachment that has already happened, so a
        // bar that is already attached gets its callback here.
        if (bar.isAttachedToWindow()) {
            value.addOnPropertyChangedCallback(callback);
        }
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
