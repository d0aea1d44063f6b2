/*
 * Concrete crop screen binding that writes styled "W …" and "H …" labels from the view state's
 * size data. Pending changes live in dirtyFlags under the instance lock: setState ORs in 1,
 * invalidateAll sets 2, and each then requests a rebind. executeBindings takes and clears the
 * flags before it reads the state. Only the two text views are bound; the other views are resolved
 * once in the constructor and left to callers.
 */
package app.databinding;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import kotlin.math.MathKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import checks.NonNullChecks;
import androidx.core.content.ContextCompat;
import app.crop.state.CropFragmentViewState;
import app.sizing.SizeInputData;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.lyrebirdstudio.croppylib.cropview.CropView;

import timewarp.scan.video.timewarpscan.R;

public final class CropScreenBindingImpl extends CropScreenBinding {
    /**
     * Maps layout ids to slots in the bindings array for the views that are found by id rather
     * than by binding tag; filled once in the static block.
     */
    @Nullable
    public static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    /**
     * Pending-change bits: 1 means the state changed and 2 means everything is invalid. The -1
     * initializer is replaced by 2 in the constructor.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a setState racing with this call keeps its bit for
        // the next pass instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CropFragmentViewState viewState = this.state;
        SpannableString heightString = null;
        Object widthValue = null;
        // Either bit triggers the label update: after invalidateAll the flags are 2 and 2 & 3 = 2,
        // and after setState they are at least 1.
        long stateDirty = flags & 3;
        SpannableString widthString;
        // With a null state both strings stay null and the labels are cleared below.
        if (stateDirty != 0 && viewState != null) {
            Context context = getRoot().getContext();
            NonNullChecks.checkNotNullParameter(context, "context");
            SizeInputData size = viewState.sizeInputData;
            // A NaN height shows as an empty label, so roundToInt, which rejects NaN, is never
            // called with it here.
            if (size != null && Float.isNaN(size.getHeightValue())) {
                heightString = new SpannableString("");
            } else {
                SizeInputData heightSize = viewState.sizeInputData;
                String heightValue = String.valueOf(heightSize != null ? Integer.valueOf(MathKt.roundToInt(heightSize.getHeightValue())) : null);
                // Example: a height of 123.6 rounds to 124, giving "H 124".
                heightString = new SpannableString(Intrinsics.stringPlus("H ", heightValue));
                // Index 0 (the letter) takes the theme accent color and the span from index 1 to
                // length - 1 takes white; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                heightString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, viewState.croppyTheme.getAccentColor())), 0, 1, 33);
                heightString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 1, heightString.length() - 1, 33);
            }
            Context widthContext = getRoot().getContext();
            NonNullChecks.checkNotNullParameter(widthContext, "context");
            Log.v("TEST", "text:" + viewState.croppyTheme.getAccentColor());
            SizeInputData widthCheckSize = viewState.sizeInputData;
            // Same rules as the height label with the prefix "W "; widthValue stays null when
            // there is no size data.
            if (widthCheckSize != null && Float.isNaN(widthCheckSize.getWidthValue())) {
                widthString = new SpannableString("");
            } else {
                SizeInputData widthSize = viewState.sizeInputData;
                if (widthSize != null) {
                    widthValue = MathKt.roundToInt(widthSize.getWidthValue());
                }
                String widthText = String.valueOf(widthValue);
                widthString = new SpannableString(Intrinsics.stringPlus("W ", widthText));
                widthString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widthContext, viewState.croppyTheme.getAccentColor())), 0, 1, 33);
                widthString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widthContext, R.color.white)), 1, widthString.length() - 1, 33);
            }
        } else {
            widthString = null;
        }
        // Texts are written only when a tracked bit was set; otherwise the views keep their
        // current text.
        if (stateDirty != 0) {
            TextViewBindingAdapter.setText(this.heightText, heightString);
            TextViewBindingAdapter.setText(this.widthText, widthString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, which executeBindings treats like a state
            // change.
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
        // The state is the only known variable, and its id matches the one setState notifies;
        // other ids return false so the caller can report them.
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
            // ORs rather than assigns, so a pending invalidateAll bit survives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CropScreenBindingImpl(@NonNull View root) {
        // Resolves 8 view slots. Slots 3 to 7 come from viewIdsToIndex, and slots 0 to 2 (the root
        // and the width and height labels) come from their binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdsToIndex));
    }

    private CropScreenBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (CoordinatorLayout) bindings[0], (CropView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (AspectRatioRecyclerView) bindings[7]);
        // the app bar is mapped but not kept
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        // Clears the binding tags that mapBindings used, so they do not stay on the views.
        this.heightText.setTag(null);
        this.widthText.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks everything dirty so the first pass renders the labels.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // The constructor casts each of these slots to the view type it expects, so ids and
        // indices must stay in step with it.
        viewIdsToIndex.put(R.id.appBarLayout, 3);
        viewIdsToIndex.put(R.id.imageViewCancel, 4);
        viewIdsToIndex.put(R.id.imageViewApply, 5);
        viewIdsToIndex.put(R.id.cropView, 6);
        viewIdsToIndex.put(R.id.recyclerViewAspectRatios, 7);
    }
}
