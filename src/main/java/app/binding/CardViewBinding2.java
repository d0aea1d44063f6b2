/*
 * Binds a colour entry to a card. executeBindings paints cardView with the item's colour value and
 * passes the enabled flag for selector to AdUtils.setViewVisible. setVariable stores the enabled
 * flag or the item, sets one dirty bit for it and requests a rebind. invalidateAll sets the
 * full-rebind bit, so both bindings run on the next pass. The setters and executeBindings share
 * the dirty flags and guard them by synchronizing on the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import app.model.ColorData;

import timewarp.scan.video.timewarpscan.R;

public final class CardViewBinding2 extends PanelBindingBase {

  /**
   * Bit 0x1 is the enabled flag, 0x2 the item and 0x4 a full rebind; the constructor replaces the
   * initial -1 with 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull public final CardView cardView;

  @NonNull public final View selector;

  public CardViewBinding2(@NonNull View _root) {
    super(_root);
    final Object[] bindings =
        ViewDataBinding.mapBindings(null, _root, 2, null, null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.selector = (View) bindings[1];
    this.selector.setTag(null);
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
    // Mask 5 is enabled or full rebind, and mask 6 is item or full rebind. For example, after
    // setVariable(1, item) the flags are 0x2, so only the card colour is set and selector is left
    // alone.
    long dataBinding2 = dirtyFlags & 5;
    long dataBinding3 = dirtyFlags & 6;
    if (dataBinding3 != 0) {
      // A null item leaves the colour at 0.
      if (item != null) {
        backgroundColor = item.getValue();
      }
    }
    if (dataBinding3 != 0) {
      this.cardView.setCardBackgroundColor(backgroundColor);
    }
    if (dataBinding2 != 0) {
      AdUtils.setViewVisible(this.selector, enabled);
    }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mEnabled = (Boolean) variable;
      synchronized(this) {
        // Bits are OR-ed in, so setting both variables before the next pass yields 0x3 and both
        // bindings run once.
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
