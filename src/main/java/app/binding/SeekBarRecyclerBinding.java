package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.base2.OneShotLiveData;
import app.editor.observers.FitBorderViewModel;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import timewarp.scan.video.timewarpscan.R;

public final class SeekBarRecyclerBinding extends SeekBarBinding2 {

  /**
   * Slots 2 to 5 of the mapBindings array take these views; slot 0 is the scroll view root and
   * slot 1 the seek bar.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSize, 2);
    sViewsWithIds.put(R.id.tvx, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.guideline, 5);
  }

  /**
   * Bit 0x1 is a change of the observed position, 0x2 a new view model and 0x4 a full rebind.
   */
  public long mDirtyFlags = -1L;

  public SeekBarRecyclerBinding(@NonNull View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
  }

  private SeekBarRecyclerBinding(View _root, Object[] bindings) {
    super(_root, (ISeekBar) bindings[1]);
    // views without own fields, cast only to check their types
    Guideline guideline = (Guideline) bindings[5];
    RecyclerView recyclerView = (RecyclerView) bindings[4];
    TextView tvSize = (TextView) bindings[2];
    TextView tvx = (TextView) bindings[3];
    ((NestedScrollView) bindings[0]).setTag(null);
    this.seekBar.setTag(null);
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
    int vmFitBorderPositionRead = 0;
    LiveData vmFitBorderPosition = null;
    Integer vmFitBorderPosition1 = null;
    boolean vmFitBorderPositionJavaLangObjectNull = false;
    int vmFitBorderPositionJavaLangObjectNullVmFitBorderPositionRead = 0;
    FitBorderViewModel vm = mVm;


    // 0x7 covers all three bits, so any dirty state re-reads the position.
    long dataBinding1 = dirtyFlags & 0x7L;
    if (dataBinding1 != 0) {

      if (vm != null) {
        // read vm.fitBorderPosition
        vmFitBorderPosition = vm.getSelectedPosition();
      }
      // Points slot 0 at the current LiveData, or at none when vm is null, so later changes arrive
      // in onFieldChange with id 0.
      this.updateLiveDataRegistration(0, vmFitBorderPosition);

      if (vmFitBorderPosition != null) {
        // read vm.fitBorderPosition.getValue()
        vmFitBorderPosition1 = (Integer) vmFitBorderPosition.getValue();
      }

      // read vm.fitBorderPosition.getValue() == null
      vmFitBorderPositionJavaLangObjectNull = (vmFitBorderPosition1) == (null);
      if (dataBinding1 != 0) {
        if (vmFitBorderPositionJavaLangObjectNull) {
          // Bits 0x8 and 0x10 only note which branch was taken and are not read again.
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // A null value, which getValue returns before any value is set, gives progress 0.
      if (vmFitBorderPositionJavaLangObjectNull) {
        vmFitBorderPositionJavaLangObjectNullVmFitBorderPositionRead = 0;
      }
      else {
        // read vm.fitBorderPosition.getValue().intValue()
        vmFitBorderPositionJavaLangObjectNullVmFitBorderPositionRead = vmFitBorderPosition1.intValue();
      }
    }
    if ((dataBinding1 != 0)) {
      if (!vmFitBorderPositionJavaLangObjectNull) {
        vmFitBorderPositionRead = vmFitBorderPositionJavaLangObjectNullVmFitBorderPositionRead;
      }
      // A position of 3, for example, sets the seek bar's progress to 3; the value is passed
      // through unchanged.
      SeekBarBindingAdapter.setProgress(this.seekBar, vmFitBorderPositionRead);
    }
  }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so other ids fall through to false.
                return onChangeFitBorderPositionInt((OneShotLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFitBorderPositionInt(OneShotLiveData FitBorderPositionInt, int fieldId) {
      // Only fieldId 0 marks the position dirty; returning true lets the binding schedule a
      // rebind.
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      // Bit 0x2 alone falls within 0x7, so a new view model re-registers slot 0 and re-reads the
      // position.
      this.mVm = (FitBorderViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(11);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
