/*
 * Binds a card holding a divider, an image, a label and a check image to three variables: an
 * enabled Boolean, a list of Tier values and a FontResponse.FontItem. setVariable stores each
 * variable and sets its own dirty bit (0x1, 0x2 or 0x4), while the constructor and invalidateAll
 * set bit 0x8. executeBindings takes and clears the flags under the lock, then updates only the
 * views whose masks match. Every mask it tests (0x9, 0xa, 0xc) includes 0x8, so a full
 * invalidation refreshes all four views.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AdUtils;
import app.editor.Tier;
import app.model.FontResponse;
import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class ColorCardBinding extends BaseListBinding {
    /**
     * Starts with all bits set, but the constructor replaces it with 0x8 before the first rebind
     * is requested.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView checkImage;

    public ColorCardBinding(@NonNull View bindingComponent) {
        // mapBindings collects five views from the root layout into an array that the private
        // constructor reads at indexes 0 to 4.
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 5, null, null));
    }

    private ColorCardBinding(View bindingComponent, Object[] bindings) {
        super(bindingComponent);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.checkImage = (AppCompatImageView) bindings[4];
        this.checkImage.setTag(null);
        // Tagging the root with R.id.dataBinding lets data binding find this binding from the view
        // later.
        bindingComponent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, so the first pass fills all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setVariable that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean fragment = this.enabled;
        List<Tier> items = this.items;
        FontResponse.FontItem viewModel = this.viewModel;
        // The enabled value only counts when bit 0x1 or 0x8 is set, and safeUnbox turns a null
        // Boolean into false.
        boolean androidJavaLangBooleanFragmentJavaLangObjectNull = (dirtyFlags & 0x9L) != 0 && ViewDataBinding.safeUnbox(fragment);
        boolean viewModelIsPremiumVal19 = false;
        int ThisLabelAndroidXDatabindingViewDataBindingNIntArray = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            if (androidJavaLangBooleanFragmentJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // The label colour follows the enabled value: true picks R.color.trans, while false or
            // null picks R.color.colorGray9.
            ThisLabelAndroidXDatabindingViewDataBindingNIntArray = ViewDataBinding.getColorFromResource(this.label,
                    androidJavaLangBooleanFragmentJavaLangObjectNull ? R.color.trans : R.color.colorGray9);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The check image is shown unless the tiers include the free one.
            viewModelIsPremiumVal19 = items != null && items.contains(Tier.FREE);
            viewModelIsPremiumVal19 = !viewModelIsPremiumVal19;
        }
        String viewModelPreviewJavaLangObjectNull = null;
        String viewModelName = null;
        String viewModelPath = null;
        // With a null viewModel, preview, name and path all stay null and are passed on as null
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelPreviewJavaLangObjectNull = viewModel.getPreview();
                viewModelName = viewModel.getName();
                viewModelPath = viewModel.getPath();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The divider receives the Boolean itself, which may be null, and not the unboxed
            // value computed above.
            AdUtils.setViewVisible(this.divider, fragment);
            this.label.setBackground(new ColorDrawable(ThisLabelAndroidXDatabindingViewDataBindingNIntArray));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Path and preview are passed together so that bindEncodedImage can choose between
            // them.
            BindingAdapters.bindEncodedImage(this.imageView, viewModelPath, viewModelPreviewJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.label, viewModelName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: items [FREE] gives false; a null list, or one without FREE, gives true.
            AdUtils.setViewVisible(this.checkImage, viewModelIsPremiumVal19);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to exactly 0x8 drops any pending variable bits, which is enough because
            // 0x8 already selects every view group.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2, 9 and 1 map to enabled, items and viewModel. Any other id returns false, so the
        // caller can tell the variable was not taken.
        if (2 == variableId) {
            enabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (9 == variableId) {
            items = (List<Tier>) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == variableId) {
            viewModel = (FontResponse.FontItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

}
