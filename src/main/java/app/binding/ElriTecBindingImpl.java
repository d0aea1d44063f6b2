/*
 * Binds a three-button effect strip to an ElriTecViewModel and an ElriTecFragment. The bit set
 * dirtyFlags records what changed: 0x1 is the mode LiveData, 0x2 the view model variable, 0x4 the
 * fragment variable and 0x8 a full invalidation. executeBindings consumes those bits to restyle
 * items one and three from the mode, and on full invalidation it also attaches the click
 * listeners. onClick reads the fragment at click time, so clicks do nothing until setVariable(3,
 * …) has run. Picking blur or mosaic writes the mode LiveData, which comes back through
 * onFieldChange into the next executeBindings.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;

import java.util.Arrays;

import app.background.ElriTecTransition;
import app.background.BackgroundViewModel;
import app.background.ElriTecEffect;
import binding.BindingAdapters;
import callback.ClickListener;
import app.permission.Permissions;
import elritec.ElriTecViewModel;
import app.scene.GalleryPickerAction;
import androidx.lifecycle.LiveData;
import permissions.PermissionRequest;
import timewarp.scan.video.timewarpscan.R;

public final class ElriTecBindingImpl extends ElriTecBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps the recycler view's id to slot 4 of the five-slot array filled by mapBindings, so that
     * view is looked up but never bound here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Starts with every bit set, but the constructor replaces it with 8 before the first rebind.
     */
    public long dirtyFlags = -1L;
    // listeners
    @Nullable
    public final ClickListener clickListener1;
    @Nullable
    public final ClickListener clickListener2;
    @Nullable
    public final ClickListener clickListener3;

    public ElriTecBindingImpl(@NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ElriTecBindingImpl(android.view.View root, Object[] bindings) {
        super(root, (ItemView) bindings[1]
                , (ItemView) bindings[3]
                , (ItemView) bindings[2]
        );
        this.itemOne.setTag(null);
        this.itemTwo.setTag(null);
        this.itemThree.setTag(null);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener1 = new ClickListener(this, 2);
        clickListener2 = new ClickListener(this, 3);
        clickListener3 = new ClickListener(this, 1);
        // Bit 8 is the full-invalidation bit and the only one that attaches click listeners, so
        // the first pass must carry it.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Dispatches a click by the ClickListener source id. Every branch does nothing while fragment
     * is null, which holds until setVariable(3, …) runs.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // A null state fails the instanceof test below and takes the else branch, the
                    // same as any non-image effect.
                    ElriTecEffect effect = fragment.getBackgroundViewModel().
                            backgroundState.getValue();
                    if (effect instanceof ElriTecEffect.ImageEffect) {
                        ElriTecEffect.ImageEffect imageEffect = (ElriTecEffect.ImageEffect) effect;
                        // When blur is already the current image filter, the adjust action id is
                        // posted through postProgress instead of applying blur at 12 again.
                        if (imageEffect.getEffect() instanceof ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) {
                            fragment.getBackgroundViewModel().postProgress(R.id.action_fitFeatureFragment_to_elriTecAdjustFragment);
                        } else {
                            fragment.getBackgroundViewModel().applyAdjust(12.0F);
                        }
                    } else {
                        // Without a current image effect, blur starts only inside ElriTecActivity
                        // and only when its shared input has a bitmap; otherwise the click has no
                        // effect.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof ElriTecActivity) {
                            Bitmap bitmap = null;
                            ElriTecTransition backgroundImage = ElriTecActivity.Companion.getSharedInput();
                            if (backgroundImage != null) {
                                bitmap = backgroundImage.getBitmap();
                            }
                            if (bitmap != null) {
                                // Setting the mode LiveData makes onChangeViewModelMode mark bit
                                // 0x1, so the next rebind restyles itemOne and itemThree.
                                fragment.getViewModel().getMode().setValue(ElriTecViewModel.BackgroundMode.BLUR);
                                BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                                // The bitmap is assigned before applyAdjust runs, so that call
                                // already sees it.
                                backgroundViewModel.bitmap = bitmap;
                                backgroundViewModel.applyAdjust(12.0F);
                            }
                        }
                    }

                }


                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Mirrors case 1 for mosaic, except that it calls previewAdjust with 40
                    // instead of applyAdjust with 12.
                    ElriTecEffect effect = fragment.getBackgroundViewModel().
                            backgroundState.getValue();
                    if (effect instanceof ElriTecEffect.ImageEffect) {
                        ElriTecEffect.ImageEffect imageEffect = (ElriTecEffect.ImageEffect) effect;
                        if (imageEffect.getEffect() instanceof ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter) {
                            fragment.getBackgroundViewModel().postProgress(R.id.action_fitFeatureFragment_to_elriTecAdjustFragment);
                        } else {
                            fragment.getBackgroundViewModel().previewAdjust(40.0F);
                        }
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof ElriTecActivity) {
                            Bitmap bitmap = null;
                            ElriTecTransition backgroundImage = ElriTecActivity.Companion.getSharedInput();
                            if (backgroundImage != null) {
                                bitmap = backgroundImage.getBitmap();
                            }
                            if (bitmap != null) {
                                fragment.getViewModel().getMode().setValue(ElriTecViewModel.BackgroundMode.MOSAIC);
                                BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                                backgroundViewModel.bitmap = bitmap;
                                backgroundViewModel.previewAdjust(40.0F);
                            }
                        }
                    }

                }


                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                // requireActivity below throws IllegalStateException when the fragment is not
                // attached to an activity, so the null check alone does not cover that case.
                if (fragmentJavaLangObjectNull) {

                    // ask for the permissions before picking an image
                    PermissionRequest request = new PermissionRequest(fragment.requireActivity(), null);
                    String[] permissions = Permissions.GALLERY;
                    // The request gets its own copy of the shared GALLERY array.
                    request.setPermissions(Arrays.copyOf(permissions, permissions.length));
                    // The picker action with request code 101 runs only through setOnGranted, that
                    // is, once the permissions are granted.
                    request.setOnGranted(new GalleryPickerAction(fragment, 101));
                    request.request();


                }
                break;
            }
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a change that arrives during binding sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ElriTecViewModel viewModel = this.viewModel;
        // viewModel.mode value
        ElriTecViewModel.BackgroundMode viewModelMode = null;

        // Mask 11 is 0x1|0x2|0x8, so a mode change, a new view model or a full invalidation
        // re-reads the mode. A fragment change alone rebinds nothing: after setVariable(3, f) only
        // 0x4 is set, and 0x4 & 11 is 0.
        if ((dirtyFlags & 11) != 0) {
            LiveData viewModelModeLiveData = null;
            if (viewModel != null) {
                viewModelModeLiveData = viewModel.getMode();
            }
            // Registration slot 0 follows the current mode LiveData; with a null view model the
            // mode stays null for the adapters below.
            updateLiveDataRegistration(0, viewModelModeLiveData);
            if (viewModelModeLiveData != null) {
                viewModelMode = (ElriTecViewModel.BackgroundMode) viewModelModeLiveData.getValue();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            // Only the blur and mosaic buttons (itemOne and itemThree) are styled from the mode;
            // itemTwo is not.
            BindingAdapters.bindEffectButton(this.itemOne, viewModelMode);
            BindingAdapters.bindEffectButton(this.itemThree, viewModelMode);
        }
        // Listeners are attached only on full invalidation, which the constructor and
        // invalidateAll set.
        if ((dirtyFlags & 8) != 0) {
            this.itemOne.setOnClickListener(this.clickListener3);
            this.itemTwo.setOnClickListener(this.clickListener2);
            this.itemThree.setOnClickListener(this.clickListener1);
        }
    }

    /**
     * Resets to bit 8 alone, which still triggers the mode bind through mask 11.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is the mode LiveData registered in executeBindings; any other slot is ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMode((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMode(LiveData ViewModelMode, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports the change as handled; any other id returns
        // false and queues nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 stores the view model and sets bit 0x2, and id 3 stores the fragment and sets bit 0x4.
     * Both notify and request a rebind, any other id returns false, and a value of the wrong type
     * throws ClassCastException at its cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11: view model, 3: fragment
        if (11 == variableId) {
            this.viewModel = (ElriTecViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            this.fragment = (ElriTecFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
