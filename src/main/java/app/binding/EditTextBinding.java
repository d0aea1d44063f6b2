package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.view.IEditText;

import callback.ClickListener;
import edittext.TextListViewModel;

import timewarp.scan.video.timewarpscan.R;

public final class EditTextBinding extends EditTextBaseBinding implements ClickListener.ClickHandler {

  /**
   * Maps the ids of views with no binding expression to slots 2 through 9 of the mapBindings
   * array; slots 0 and 1 are the root frame and the card.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbarTitle, 5);
    sViewsWithIds.put(R.id.editText, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.viewPager, 9);
  }

  /**
   * Bit 0x2 marks a new activity and 0x4 a full rebind; only 0x4 changes a view.
   */
  public long mDirtyFlags = -1L;

  @NonNull public final FrameLayout mboundView0;

  @Nullable public final ClickListener mCallback2;

  public EditTextBinding(@NonNull View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 10, null, sViewsWithIds));
  }

  private EditTextBinding(View _root, Object[] bindings) {
    // Slot 1 is the card and slot 2 the content frame, matching the sViewsWithIds entry for
    // contentView.
    super(_root, (CardView) bindings[1], (FrameLayout) bindings[2]);
    // views without own fields, cast only to check their types
    AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
    IEditText editText = (IEditText) bindings[6];
    TabLayout tabLayout = (TabLayout) bindings[8];
    Toolbar toolbar = (Toolbar) bindings[4];
    TextView toolbarTitle = (TextView) bindings[5];
    TextView tvTitle = (TextView) bindings[7];
    ViewPager2 viewPager = (ViewPager2) bindings[9];
    this.cardView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // onClick does not check the source id, and this listener is the only one created.
    mCallback2 = new ClickListener(this, 1);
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
    // The listener reads mActivity at click time, so setting a new activity needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cardView.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      // the layout does not read the view model; the cast only checks its type
      TextListViewModel vm = (TextListViewModel) variable;
    }
    else if (3 == variableId) {
      // Kept in an inherited field; onClick picks it up on the next click.
      this.mActivity = (EditTextActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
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
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    EditTextActivity activity = mActivity;

    boolean auxVm = false;
    // Before an activity is set, the click does nothing.
    auxVm = (activity) != (null);
    // The view is looked up on each click, and the cast requires the id to resolve to an
    // IEditText.
    if (auxVm) {
      ((IEditText) activity.findViewById(R.id.editText)).setText("");
    }
  }
}
