/*
 * Base binding for an aspect ratio list item: it keeps the root frame and name text view that a
 * subclass hands in, plus the current view state, which subclasses apply through setViewState.
 */
package app.aspect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewstate.AspectRatioItemViewState;

public abstract class AspectRatioItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final AppCompatTextView ratioNameText;
    public AspectRatioItemViewState viewState;

    public AspectRatioItemBinding(View view, FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        // No data binding component is passed, and no observable local fields are declared.
        super(null, view, 0);
        this.layoutRoot = frameLayout;
        this.ratioNameText = appCompatTextView;
    }

    public abstract void setViewState(@Nullable AspectRatioItemViewState aspectRatioItemViewState);
}
