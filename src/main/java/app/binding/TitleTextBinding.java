/*
 * Connects a row made of an icon and a title to two strings. The string for id 5 is stored in
 * viewModel and loaded into the icon through AdUtils.loadImage. The string for id 4 is stored in
 * fragment and set as the title text. Bit 0x1 and bit 0x2 track the two strings, and 0x4 requests
 * a full rebind, so each view is refreshed only when its own string or the full-rebind bit
 * changes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import timewarp.scan.video.timewarpscan.R;

public final class TitleTextBinding extends BaseObjectBinding {

    @NonNull
    public final AppCompatImageView mIconView;
    @NonNull
    public final TextView mTitleView;

    public long mDirtyFlags = -1L;

    public TitleTextBinding(@NonNull View root) {
        // The three slots are the root layout, the icon and the title. All of them are located by
        // their tags, so the map is null.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private TitleTextBinding(@NonNull View root, Object[] bindings) {
        super(root);

        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        mIconView = (AppCompatImageView) bindings[1];
        mIconView.setTag(null);
        mTitleView = (TextView) bindings[2];
        mTitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Starting with the full-rebind bit makes the first pass set both views, even while both
        // strings are still null.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (5 == variableId) {
            // The viewModel field holds a String here, and executeBindings uses it as the image
            // source.
            this.viewModel = (String) value;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (4 == variableId) {
            this.fragment = (String) value;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final String viewModel = (String) this.viewModel;
        final String fragment = (String) this.fragment;

        // 0x5 is 0x4 and 0x1: a full rebind or a new image string.
        if ((dirtyFlags & 0x5L) != 0) {
            AdUtils.loadImage(this.mIconView, viewModel);
        }

        // 0x6 is 0x4 and 0x2: a full rebind or a new title string. A null string is passed through
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, fragment);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
