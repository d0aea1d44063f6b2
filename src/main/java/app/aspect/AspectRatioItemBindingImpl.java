/*
 * Binds an aspect ratio item view state onto the item's views: a rounded solid background and a
 * size for the root frame, a tinted shape image, and the name text with its color. setViewState
 * stores the state and sets bit 0, while construction and invalidateAll set bit 1, and each of
 * them requests a rebind. executeBindings takes and clears the flags under the lock and, if either
 * bit was set, derives every value from the current state and applies it to all views in one pass.
 */
package app.aspect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DrawableLoader;
import checks.NonNullChecks;
import app.viewstate.AspectRatioItemViewState;

import kotlin.NoWhenBranchMatchedException;

import timewarp.scan.video.timewarpscan.R;

public final class AspectRatioItemBindingImpl extends AspectRatioItemBinding {
    // Bit 0: view state changed, bit 1: full rebind requested.
    private long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView shapeView;

    public AspectRatioItemBindingImpl(@NonNull View view) {
        // Collects the layout's views into four slots that the private constructor reads back by
        // index.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private AspectRatioItemBindingImpl(View view, Object[] bindings) {
        // Slot 1 is the frame that gets the background and size, slot 3 is the name text and slot
        // 2 is the shape image; slot 0, a linear layout, is only untagged.
        super(view, (FrameLayout) bindings[1], (AppCompatTextView) bindings[3]);
        this.layoutRoot.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.shapeView = (AppCompatImageView) bindings[2];
        this.shapeView.setTag(null);
        this.ratioNameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags in one step means a setViewState call made during
            // this pass sets a fresh bit that this pass does not clear.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AspectRatioItemViewState aspectRatioItemViewState = this.viewState;
        int aspectRatioNameColor = 0;
        Drawable drawable = null;
        // Both bits are kept, so a view state change and a full rebind both lead to binding; for
        // example, flags 2 from the constructor gives changed 2, while flags 0 gives 0 and skips
        // all view updates.
        long changed = flags & 3L;
        String aspectRatioName;
        int aspectRatioShapeColor;
        Drawable aspectRatioShapeDrawable;
        // Without a view state the defaults stand: no background, no shape image, null name text
        // and 0 for both colors, and these are still applied below.
        if (changed != 0L && aspectRatioItemViewState != null) {
            boolean selected = aspectRatioItemViewState.selected;
            // The name text takes selectedColor or unselectedColor, the same two colors that fill
            // the background further down.
            if (selected) {
                aspectRatioNameColor = aspectRatioItemViewState.aspectRatioItem.selectedColor;
            } else if (selected) {
                throw new NoWhenBranchMatchedException();
            } else {
                aspectRatioNameColor = aspectRatioItemViewState.aspectRatioItem.unselectedColor;
            }
            Context context = getRoot().getContext();
            NonNullChecks.checkParameter(context, "context");
            int shapeRes = aspectRatioItemViewState.aspectRatioItem.drawableRes;
            // A drawableRes of 0 means no shape image, so drawable stays null and the image view
            // is cleared.
            if (shapeRes != 0) {
                drawable = DrawableLoader.load(context, shapeRes);
            }
            Context nameContext = getRoot().getContext();
            NonNullChecks.checkParameter(nameContext, "context");
            aspectRatioName = nameContext.getString(aspectRatioItemViewState.aspectRatioItem.aspectRatioNameRes);
            NonNullChecks.checkValue(aspectRatioName, "context.getString(aspect\u2026oItem.aspectRatioNameRes)");
            selected = aspectRatioItemViewState.selected;
            if (selected) {
                aspectRatioShapeColor = aspectRatioItemViewState.aspectRatioItem.selectedTintColor;
            } else if (selected) {
                throw new NoWhenBranchMatchedException();
            } else {
                aspectRatioShapeColor = aspectRatioItemViewState.aspectRatioItem.unselectedTintColor;
            }
            Context backgroundContext = getRoot().getContext();
            NonNullChecks.checkParameter(backgroundContext, "context");
            // The gradient gets no colors of its own; setColor below gives it a single solid fill,
            // shape 0 is a rectangle, and a dimension resource rounds the corners.
            GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[0]);
            backgroundDrawable.setCornerRadius(backgroundContext.getResources().getDimensionPixelSize(R.dimen.aspect_lib_shape_radius));
            backgroundDrawable.setShape(0);
            selected = aspectRatioItemViewState.selected;
            if (selected) {
                backgroundDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.selectedColor);
            } else if (!selected) {
                backgroundDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.unselectedColor);
            }
            // The local drawable is reused here: the shape image moves to aspectRatioShapeDrawable
            // and drawable now holds the background for layoutRoot.
            aspectRatioShapeDrawable = drawable;
            drawable = backgroundDrawable;
        } else {
            aspectRatioShapeDrawable = null;
            aspectRatioName = null;
            aspectRatioShapeColor = 0;
        }
        if (changed != 0L) {
            this.layoutRoot.setBackground(drawable);
            View layout = this.layoutRoot;
            NonNullChecks.checkParameter(layout, "layout");
            // The size is only applied while a view state is set; a rebind without one, such as
            // the initial full rebind, leaves the layout's size as it is.
            if (aspectRatioItemViewState != null) {
            NonNullChecks.checkParameter(aspectRatioItemViewState, "aspectRatioItemViewState");
            // layoutRoot must already have layout params; they are changed in place and set back
            // so that the new width and height take effect.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            Context heightContext = layout.getContext();
            NonNullChecks.checkValue(heightContext, "layout.context");
            layoutParams.height = heightContext.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.heightRes);
            Context widthContext = layout.getContext();
            NonNullChecks.checkValue(widthContext, "layout.context");
            layoutParams.width = widthContext.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.widthRes);
            layout.setLayoutParams(layoutParams);
            }
            this.shapeView.setImageDrawable(aspectRatioShapeDrawable);
            TextViewBindingAdapter.setText(this.ratioNameText, aspectRatioName);
            this.ratioNameText.setTextColor(aspectRatioNameColor);
            if (android.os.Build.VERSION.SDK_INT >= 8) {
                this.shapeView.setColorFilter(aspectRatioShapeColor);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full rebind bit, as at construction.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = true;
            // Bindings are pending while any bit is set, whether it came from setViewState,
            // invalidateAll or construction.
            if (this.dirtyFlags == 0L) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the binding id of the view state variable
        if (10 != variableId) {
            return false;
        }
        setViewState((AspectRatioItemViewState) variable);
        return true;
    }

    @Override
    public final void setViewState(@Nullable AspectRatioItemViewState aspectRatioItemViewState) {
        this.viewState = aspectRatioItemViewState;
        synchronized (this) {
            // The OR keeps any full rebind bit that is already pending.
            this.dirtyFlags |= 1L;
        }
        // Listeners of this binding are told that property 10 changed, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
