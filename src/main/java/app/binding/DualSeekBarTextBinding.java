package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.base2.OneShotLiveData;
import app.decorator.state.ValuePairViewModel;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import timewarp.scan.video.timewarpscan.R;

public final class DualSeekBarTextBinding extends DualSeekBarBinding {

  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv, 3);
    sViewsWithIds.put(R.id.tv2, 4);
  }

  /**
   * Bit 0x1 is a change of the second value (slot 0), 0x2 a change of the first value (slot 1),
   * 0x4 a new view model and 0x8 a full rebind.
   */
  public long mDirtyFlags = -1L;

  public DualSeekBarTextBinding(@NonNull View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, sViewsWithIds));
  }

  private DualSeekBarTextBinding(View _root, Object[] bindings) {
    super(_root, (ISeekBar) bindings[1],
        (ISeekBar) bindings[2]);
    // views without own fields, cast only to check their types
    TextView tv = (TextView) bindings[3];
    TextView tv2 = (TextView) bindings[4];
    ((NestedScrollView) bindings[0]).setTag(null);
    this.firstSeekBar.setTag(null);
    this.secondSeekBar.setTag(null);
    _root.setTag(R.id.dataBinding, this);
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
    int secondProgressRead = 0;
    LiveData vmFirstProgress1 = null;
    boolean vmFirstProgressJavaLangObjectNull = false;
    int firstProgress = 0;
    int vmFirstProgressRead = 0;
    ValuePairViewModel vm = mVm;
    Integer vmFirstProgress = null;
    LiveData vmSecondProgress1 = null;
    boolean vmSecondProgressJavaLangObjectNull = false;
    Integer vmSecondProgress = null;
    int vmSecondProgressUnboxed = 0;

    // 0xd covers bits 0x1, 0x4 and 0x8, the cases that can change the second value.
    long dataBinding5 = dirtyFlags & 0xdL;
    if (dataBinding5 != 0) {

      if (vm != null) {
        // read vm.secondProgress
        vmSecondProgress1 = vm.getSecondValue();
      }
      // Points observable slot 0 at the current LiveData, or at none when vm is null, so later
      // value changes reach onFieldChange with id 0.
      this.updateLiveDataRegistration(0, vmSecondProgress1);

      if (vmSecondProgress1 != null) {
        // read vm.secondProgress.getValue()
        vmSecondProgress = (Integer) vmSecondProgress1.getValue();
      }

      // read vm.secondProgress.getValue() == null
      vmSecondProgressJavaLangObjectNull = (vmSecondProgress) == (null);
      if (dataBinding5 != 0) {
        if (vmSecondProgressJavaLangObjectNull) {
          // Bits 0x10 to 0x80 only record which branch was taken; they fall outside 0xd and 0xe
          // and change no later test.
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if (vmSecondProgressJavaLangObjectNull) {
        vmSecondProgressUnboxed = 0;
      }
      else {
        // read vm.secondProgress.getValue().intValue()
        vmSecondProgressUnboxed = vmSecondProgress.intValue();
      }
    }
    // 0xe covers 0x2, 0x4 and 0x8. For example, a change of the first value alone gives flags 0x2,
    // so 0xe matches, 0xd does not, and only firstSeekBar is set.
    long dataBinding6 = dirtyFlags & 0xeL;
    if (dataBinding6 != 0) {

      if (vm != null) {
        // read vm.firstProgress
        vmFirstProgress1 = vm.getFirstValue();
      }
      this.updateLiveDataRegistration(1, vmFirstProgress1);

      if (vmFirstProgress1 != null) {
        // read vm.firstProgress.getValue()
        vmFirstProgress = (Integer) vmFirstProgress1.getValue();
      }

      // read vm.firstProgress.getValue() == null
      vmFirstProgressJavaLangObjectNull = (vmFirstProgress) == (null);
      if (dataBinding6 != 0) {
        if (vmFirstProgressJavaLangObjectNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if (vmFirstProgressJavaLangObjectNull) {
        vmFirstProgressRead = 0;
      }
      else {
        // read vm.firstProgress.getValue().intValue()
        vmFirstProgressRead = vmFirstProgress.intValue();
      }
    }
    // firstProgress stays 0 when the value was null, so a cleared LiveData puts the bar back to 0.
    if ((dirtyFlags & 0xeL) != 0) {
      if (!vmFirstProgressJavaLangObjectNull) {
        firstProgress = vmFirstProgressRead;
      }
      SeekBarBindingAdapter.setProgress(this.firstSeekBar, firstProgress);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      if (!vmSecondProgressJavaLangObjectNull) {
        secondProgressRead = vmSecondProgressUnboxed;
      }
      SeekBarBindingAdapter.setProgress(this.secondSeekBar, secondProgressRead);
    }
  }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls, with 0 for the second value and 1
        // for the first. Returning true marks the change as handled, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSecondProgress((OneShotLiveData) object, fieldId);
            case 1 :
                return onChangeVmFirstProgress((OneShotLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSecondProgress(OneShotLiveData VmSecondProgress, int fieldId) {
      // Only fieldId 0 marks the bar dirty; any other id is ignored.
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeVmFirstProgress(OneShotLiveData VmFirstProgress, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      // Sets 0x4, which both masks include, so both bars are re-read from the new view model.
      this.mVm = (ValuePairViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
