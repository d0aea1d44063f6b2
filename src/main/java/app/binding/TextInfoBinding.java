/*
 * Binds a file card with a typeface preview: mboundView2 is drawn in the font from the file item's
 * path, mboundView3 shows the text over a transparent or gray background, and mboundView1 is shown
 * or hidden by the enabled flag. Each setter sets its own bit (0x1 text, 0x2 enabled, 0x4 file
 * item) and requests a rebind, with 0x8 as the full rebind. executeBindings first works out the
 * values the set bits need, then updates only the matching views, so a text change does not reload
 * the typeface.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AdUtils;
import app.model.FileItem;
import binding.BindingAdapters;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import timewarp.scan.video.timewarpscan.R;

public final class TextInfoBinding extends StateItemBinding   {

    public long mDirtyFlags = -1;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    public TextInfoBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // The bound views are resolved before the super constructor runs.
    private TextInfoBinding(View root, Object[] bindings) {
        super(root);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Id 6 is the text, 2 the enabled flag and 1 the file item; any other id returns
            // false.
            this.text = (String) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else if (2 == variableId) {
            this.enabled = (Boolean) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            this.model = (FileItem) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textTextGet = text;
        Boolean isEnabledFlag = enabled;
        String modelFilePath = null;
        int backgroundColor = 0;
        FileItem fileModel = model;

        // 0xa means a new enabled flag or a full rebind; for example true picks R.color.trans,
        // while false or null picks R.color.colorGray9.
        if ((dirtyFlags & 0xaL) != 0) {
            // read enabled, null counts as false
            boolean isEnabledFlagJavaLangBooleanTrue = safeUnbox(isEnabledFlag);
            if((dirtyFlags & 0xaL) != 0) {
                // Records which colour branch was taken in the local copy of the flags only; these
                // bits never reach mDirtyFlags.
                if(isEnabledFlagJavaLangBooleanTrue)
                        {
                                dirtyFlags |= 0x20L;
                }
                else
                {
                                dirtyFlags |= 0x10L;
                }
            }
            // read enabled ? @color/trans : @color/colorGray9
            backgroundColor = getColorFromResource(this.mboundView3, isEnabledFlagJavaLangBooleanTrue ? R.color.trans : R.color.colorGray9);
        }
        // 0xc means a new file item or a full rebind; a null item leaves the path null for
        // bindTypeface.
        if ((dirtyFlags & 0xcL) != 0) {
            if (fileModel != null) {
                // read model.getFilePath()
                modelFilePath = fileModel.getFilePath();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The raw Boolean is passed, so a null enabled flag reaches setViewVisible as null,
            // while the background above treats null as false.
            AdUtils.setViewVisible(this.mboundView1, isEnabledFlag);
            // A new ColorDrawable is built on each pass rather than recolouring the existing
            // background.
            this.mboundView3.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindTypeface(this.mboundView2, modelFilePath);
        }
        // 0x9 means new text or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, textTextGet);
        }
    }
}
