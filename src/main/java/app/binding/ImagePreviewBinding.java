/*
 * Shows an asset image in a framed cell: the Boolean visible value drives the frame's selected
 * state, and the AssetItem's file path is loaded into the image view. setVariable sets bit 0x1 for
 * visible and 0x2 for item, and the constructor and invalidateAll set 0x4 for a full bind.
 * executeBindings updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AdUtils;
import app.model.AssetItem;
import binding.BindingAdapters;

import timewarp.scan.video.timewarpscan.R;

public final class ImagePreviewBinding
  extends BaseImageBinding
{
  public long mDirtyFlags = -1L;
  @NonNull
  public final FrameLayout mboundView0;
  @NonNull
  public final AppCompatImageView imageView;
  
  public ImagePreviewBinding(@NonNull View view)
  {
    // Two slots and no id map: slot 0 is the root frame and slot 1 the image view.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }
  
  private ImagePreviewBinding(@NonNull View view, Object[] bindings)
  {
    super(view);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.imageView = ((AppCompatImageView)bindings[1]);
    this.imageView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // Read and cleared under one lock so that a variable set during binding is kept for the next
      // pass.
      this.mDirtyFlags = 0L;
    }
    Boolean localVisible = this.visible;
    String path = null;
    AssetItem localItem = this.item;
    // 0x5: visible (0x1) or initial bind (0x4); 0x6: item (0x2) or initial bind (0x4)
    long dirtyVisible = 5L & dirtyFlags;
    long dirtyItem = dirtyFlags & 6L;
    // With a null item the path stays null, and loadImage is still called with it.
    if (dirtyItem != 0L && localItem != null) {
      path = localItem.getAssetFilePath();
    }
    if (dirtyVisible != 0L) {
      // Gets null until the visible variable is set, for example on the first bind with flags 0x4.
      BindingAdapters.bindSelected(this.mboundView0, localVisible);
    }
    if (dirtyItem != 0L) {
      AdUtils.loadImage(this.imageView, path);
    }
  }
  
  @Override
  public final void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 4L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Id 2 is visible and id 1 the item; any other id returns false.
    if (2 == variableId) {
      this.visible = (Boolean)variable;
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else if (1 == variableId) {
      this.item = (AssetItem)variable;
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
