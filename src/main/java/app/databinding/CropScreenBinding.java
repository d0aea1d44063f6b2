/*
 * Abstract binding for the crop screen layout. It holds the root coordinator, the crop view, the
 * aspect-ratio list, the apply and cancel buttons and the width and height labels. Subclasses
 * receive these views already resolved from the inflated layout. They render the current
 * CropFragmentViewState into the two labels.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.crop.state.CropFragmentViewState;

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.lyrebirdstudio.croppylib.cropview.CropView;

public abstract class CropScreenBinding extends ViewDataBinding {

    @NonNull
    public final AspectRatioRecyclerView aspectRatioList;

    @NonNull
    public final AppCompatImageView applyButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final AppCompatTextView heightText;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Last state given to setState, read when bindings execute; it may be null.
     */
    public CropFragmentViewState state;

    @NonNull
    public final AppCompatTextView widthText;

    public CropScreenBinding(View root, AppCompatTextView heightText, AppCompatTextView widthText, CoordinatorLayout rootLayout, CropView cropView, AppCompatImageView applyButton, AppCompatImageView cancelButton, AspectRatioRecyclerView aspectRatioList) {
        super(null, root, 0);
        this.heightText = heightText;
        this.widthText = widthText;
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.aspectRatioList = aspectRatioList;
    }

    /**
     * Stores the state and schedules a rebind; the implementation turns its size data into the
     * width and height texts.
     */
    public abstract void setState(@Nullable CropFragmentViewState viewState);
}
