package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import binding.AdUtils;
import app.model.ColorData;

import timewarp.scan.video.timewarpscan.R;

public final class FitCardImageBinding extends FitCardBinding {

  /**
   * Bit 0x1 is the enabled flag, 0x2 the item and 0x4 a full rebind, which the constructor and
   * invalidateAll set.
   */
  public long mDirtyFlags = -1L;

  @NonNull public final AppCompatImageView imageView;

  public FitCardImageBinding(@NonNull View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, null));
  }

  private FitCardImageBinding(View _root, Object[] bindings) {
    super(_root, (FitWidthCardView) bindings[0]);
    this.cardView.setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    ColorData item = mItem;

    int backgroundColor = 0;
    // Mask 5 is enabled or full rebind, and mask 6 is item or full rebind. setVariable(2, true)
    // gives flags 0x1, so only the image view is updated.
    long dataBinding5 = dirtyFlags & 5;
    long dataBinding6 = dirtyFlags & 6;
    if (dataBinding6 != 0) {
      // A null item leaves the colour at 0.
      if (item != null) {
        backgroundColor = item.getValue();
      }
    }
    if (dataBinding6 != 0) {
      this.cardView.setCardBackgroundColor(backgroundColor);
    }
    if (dataBinding5 != 0) {
      AdUtils.setViewVisible(this.imageView, enabled);
    }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mEnabled = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else if (1 == variableId) {
      this.mItem = (ColorData) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    }
    else {
      // Other variable ids are refused and return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
