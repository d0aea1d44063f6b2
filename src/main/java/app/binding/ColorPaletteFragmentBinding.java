package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;
import com.albevio.piceditor.photoeffect.view.CreateColorPaletteView;

import java.util.List;
import java.util.Objects;

import callback.ClickListener;
import app.editor.observers2.EditorViewModel;
import app.model.SnackBarData;
import app.editor.palette.PaletteViewModel;
import app.scene.Schedulers;
import catalog.SavePaletteAddTask;
import io.reactivex.rxjava3.core.Completable;

import timewarp.scan.video.timewarpscan.R;

public final class ColorPaletteFragmentBinding extends PaletteFragmentBinding implements ClickListener.ClickHandler {

  /**
   * Maps view ids that have no binding expression to their slots in the mapBindings array; slots 0
   * and 1 hold the scroll view and the root frame.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customPaletteView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  /**
   * Bit 0x2 marks a new fragment and 0x4 a full rebind; only 0x4 changes a view.
   */
  public long mDirtyFlags = -1L;

  @Nullable public final ClickListener mCallback2;

  public ColorPaletteFragmentBinding(@NonNull View _root) {
    this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, sViewsWithIds));
  }

  private ColorPaletteFragmentBinding(View _root, Object[] bindings) {
    super(_root, (FrameLayout) bindings[1]);
    // views without own fields, cast only to check their types
    CreateColorPaletteView customPaletteView = (CreateColorPaletteView) bindings[2];
    RecyclerView recyclerView = (RecyclerView) bindings[3];
    this.root.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Source id 1 comes back as sourceId in onClick, which does not branch on it.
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
    // The listener reads mPaletteFragment when clicked, so a new fragment (bit 0x2) needs no
    // re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      // the layout does not read the view model; the cast only checks its type
      PaletteViewModel vm = (PaletteViewModel) variable;
    }
    else if (3 == variableId) {
      this.mPaletteFragment = (CreateColorPaletteFragment) variable;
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
    CreateColorPaletteFragment paletteFragment = mPaletteFragment;

    boolean auxVm = false;
    // Before a fragment is set, the click does nothing.
    auxVm = (paletteFragment) != (null);
    if (auxVm) {
      List<Integer> data = ((CreateColorPaletteView) paletteFragment.findCachedView(R.id.customPaletteView)).getData();
      // true when no colour of the palette has been picked (every entry is 0)
      boolean allEmpty = true;
      // Counts the non-zero entries. For data [red, 0, blue] picked is 2 and the palette is saved;
      // for [red, 0, 0] it is 1 and the snack bar is shown.
      int picked = 0;
      for (Integer color : data) {
        if (color.intValue() != 0) {
          allEmpty = false;
          picked++;
        }
      }
      // An empty list also counts as all empty, so it takes this branch.
      if (allEmpty) {
        paletteFragment.getActivityViewModel().getPagerState().setEventValue(Boolean.TRUE);
      } else if (picked < 2) {
        EditorViewModel editorViewModel = paletteFragment.getActivityViewModel();
        // The 2 passed into the message matches the picked < 2 threshold above.
        String message = paletteFragment.getString(R.string.error_create_custom_color_palette, Integer.valueOf(2));
        // An empty action label and no action.
        SnackBarData snackBarData = new SnackBarData(message, "", null);
        editorViewModel.getSnackBars().postValue(snackBarData);
      } else {
        PaletteViewModel viewModel = paletteFragment.getViewModel();
        // Throws NullPointerException when the fragment has no view model, before any work is
        // scheduled.
        Objects.requireNonNull(viewModel);
        // Saving runs on the io scheduler; the saved-palette event is sent on the main thread.
        viewModel.getDisposables().add(Completable.fromAction(new SavePaletteAddTask(viewModel.getPalette().getValue())::run)
            .subscribeOn(Schedulers.INSTANCE.io()).observeOn(Schedulers.INSTANCE.ui())
            .subscribe(() -> viewModel.getPaletteEvent().setEventValue(null), Throwable::printStackTrace));
      }
    }
  }
}
