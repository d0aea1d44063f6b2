/*
 * Binds a FrameLayout root holding a view pager and a network-state view, with no variables or
 * observed fields. The constructor and invalidateAll set the 0x1 pending bit and request a rebind,
 * and executeBindings clears it, which is all that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ji.common.ui.StateNetworkView;

import timewarp.scan.video.timewarpscan.R;

public final class ViewPagerStateBinding
  extends BaseRecyclerBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final FrameLayout mboundView0;
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.viewPager, 1);
    // The pager goes to slot 1 and the network view to slot 2; slot 0 is the root frame, which
    // gives the three slots requested below.
    sViewsWithIds.put(R.id.errorNetworkView, 2);
  }
  
  public ViewPagerStateBinding(@NonNull View view)
  {
    this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
  }
  
  private ViewPagerStateBinding(@NonNull View view, Object[] bindings)
  {
    super(view);
    StateNetworkView errorNetworkView = (StateNetworkView)bindings[2];
    ViewPager viewPager = (ViewPager)bindings[1];
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    // Keeps the binding on the root under R.id.dataBinding so it can be looked up from the view.
    view.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Any id returns true; nothing is stored.
    return true;
  }
}
