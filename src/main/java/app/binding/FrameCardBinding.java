package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import app.model.ColorData;

import timewarp.scan.video.timewarpscan.R;

public final class FrameCardBinding extends PanelBindingBase {

  /**
   * Bit 0x1 is enabled, 0x2 the item and 0x4 a full rebind; the field starts at -1 until the
   * constructor sets 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull public final FrameLayout mboundView0;

  @NonNull public final CardView cardView;

  public FrameCardBinding(@NonNull View _root) {
    super(_root);
    final Object[] bindings =
        ViewDataBinding.mapBindings(null, _root, 2, null, null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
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
      // Taking and clearing the flags in one locked step means a setter running during the pass
      // adds bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    ColorData item = mItem;

    int backgroundColor = 0;
    // Mask 5 is enabled or full rebind, and mask 6 is item or full rebind. After invalidateAll the
    // flags are 0x4, so both the frame and the card are set.
    long dataBinding5 = dirtyFlags & 5;
    long dataBinding6 = dirtyFlags & 6;
    if (dataBinding6 != 0) {
      // With no item, the card colour is 0.
      if (item != null) {
        backgroundColor = item.getValue();
      }
    }
    if (dataBinding5 != 0) {
      BindingAdapters.bindSelected(this.mboundView0, enabled);
    }
    if (dataBinding6 != 0) {
      this.cardView.setCardBackgroundColor(backgroundColor);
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
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
