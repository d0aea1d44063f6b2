package app.databinding;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.bindings.TextBindings;
import app.checks.NonNullChecks;
import app.colors.ColorResolver;
import app.crop.state.CropFragmentViewState;
import app.sizing.SizeInputData;
import app.text.StringUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.lyrebirdstudio.croppylib.cropview.CropView;

import timewarp.scan.video.timewarpscan.R;

public final class CropScreenBindingImpl extends CropScreenBinding {
    @Nullable
    public static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    /**
     * Reads and clears the flags under the lock, so a setState during the rebind sets a fresh bit
     * and triggers another pass.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CropFragmentViewState viewState = this.state;
        SpannableString heightString = null;
        Object widthValue = null;
        // Bit 1 comes from setState and bit 2 from the constructor; either means both labels must
        // be rewritten.
        long stateDirty = flags & 3;
        SpannableString widthString;
        // A null state leaves both strings null, so both labels are set to null.
        if (stateDirty != 0 && viewState != null) {
            Context context = this.e.getContext();
            NonNullChecks.checkNotNullArgument(context, "context");
            SizeInputData size = viewState.sizeInputData;
            // A NaN height shows an empty label rather than the text "NaN".
            if (size != null && Float.isNaN(size.height)) {
                heightString = new SpannableString("");
            } else {
                SizeInputData heightSize = viewState.sizeInputData;
                // A null sizeInputData turns into the text "H null", because String.valueOf prints
                // null.
                String heightValue = String.valueOf(heightSize != null ? Integer.valueOf(p_2.i(heightSize.height)) : null);
                heightString = new SpannableString(StringUtils.concat("H ", heightValue));
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Only the letter at index 0 takes the accent
                // colour.
                heightString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, viewState.accent.colorRes)), 0, 1, 33);
                // Spans from 1 to length-1, so for "H 120" (length 5) indices 1 to 3 are white and
                // the last digit gets no span.
                heightString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.white)), 1, heightString.length() - 1, 33);
            }
            Context widthContext = this.e.getContext();
            NonNullChecks.checkNotNullArgument(widthContext, "context");
            Log.v("TEST", "text:" + viewState.accent.colorRes);
            SizeInputData widthCheckSize = viewState.sizeInputData;
            // The width label follows the same rules as the height label, with "W " as its prefix.
            if (widthCheckSize != null && Float.isNaN(widthCheckSize.width)) {
                widthString = new SpannableString("");
            } else {
                SizeInputData widthSize = viewState.sizeInputData;
                if (widthSize != null) {
                    widthValue = p_2.i(widthSize.width);
                }
                String widthText = String.valueOf(widthValue);
                widthString = new SpannableString(StringUtils.concat("W ", widthText));
                widthString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(widthContext, viewState.accent.colorRes)), 0, 1, 33);
                widthString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(widthContext, R.color.white)), 1, widthString.length() - 1, 33);
            }
        } else {
            widthString = null;
        }
        // Labels are touched only when the state or the initial bit is dirty.
        if (stateDirty != 0) {
            TextBindings.setText(this.heightText, heightString);
            TextBindings.setText(this.widthText, widthString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10, the state, is accepted. Any other id returns false so the caller
        // knows it was not handled.
        if (10 != variableId) {
            return false;
        }
        setState((CropFragmentViewState) variable);
        return true;
    }

    @Override // app.databinding.CropScreenBinding
    public final void setState(@Nullable CropFragmentViewState viewState) {
        this.state = viewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 10 before scheduling the rebind through l().
        notifyPropertyChanged(10);
        super.l();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CropScreenBindingImpl(@NonNull View root) {
        // Eight views: indices 0 to 2 are found by tag, and 3 to 7 by the ids in viewIdsToIndex.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdsToIndex));
    }

    private CropScreenBindingImpl(View root, Object[] bindings) {
        // The index order must match the map below: 4 is cancel, 5 is apply, 6 is the crop view
        // and 7 is the aspect-ratio list.
        super(root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (CoordinatorLayout) bindings[0], (CropView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (AspectRatioRecyclerView) bindings[7]);
        // the app bar is mapped but not kept
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        // Clearing the tags keeps binding tags from being taken as view data once the views are
        // mapped.
        this.heightText.setTag(null);
        this.widthText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first rebind to write the labels even before any state is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // Ids missing from this map are not bound, and their slots in the array stay null.
        viewIdsToIndex.put(R.id.appBarLayout, 3);
        viewIdsToIndex.put(R.id.imageViewCancel, 4);
        viewIdsToIndex.put(R.id.imageViewApply, 5);
        viewIdsToIndex.put(R.id.cropView, 6);
        viewIdsToIndex.put(R.id.recyclerViewAspectRatios, 7);
    }
}
