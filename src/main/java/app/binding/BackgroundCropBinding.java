/*
 * Wires four ItemView buttons of the background crop panel to one click handler that runs crop,
 * rotate and flip actions against the editor's activity view model. The constructor maps the
 * views, creates one ClickListener per button with ids 1 to 4, marks a full rebind and requests
 * it, and executeBindings then attaches the listeners. onClick dispatches on that id and reads the
 * fragment field only when the click happens, so setVariable with id 3 must have run before any
 * click does something. Each action first checks that a background is set.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background2.BackgroundFill;
import app.background2.BackgroundRotation;
import app.base2.SingleEventLiveData;
import app.editor.observers2.EditorViewModel;
import app.fonts.state.FontStateViewModel;
import app.fonts.state.UnitSupplier;
import app.model.SnackBarData;
import app.ui.fragment.BaseEditorFragment;
import binding.AppContextHolder;
import checks.NonNullChecks;
import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop.BackgroundCropFragment;
import imagesave.BackgroundImageSaver;
import uri.UriUtils;
import callback.ClickListener;

import java.io.File;

import timewarp.scan.video.timewarpscan.R;

/**
 * Tracks pending work in dirty bits: 0x4 means a full rebind and 0x2 a new fragment, and
 * executeBindings acts only on 0x4.
 */
public final class BackgroundCropBinding extends BaseObjectBinding implements ClickListener.ClickHandler   {

    /**
     * Starts as -1 (every bit set) and is replaced in the constructor; every read and write is
     * done under synchronized(this) so the snapshot-and-clear in executeBindings cannot lose a bit
     * set by setVariable.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ItemView firstItem;
    @NonNull
    public final ItemView secondItem;
    @NonNull
    public final ItemView thirdItem;
    @NonNull
    public final ItemView fourthItem;
    /**
     * Each listener forwards to onClick with its own id, and that id, not the clicked view,
     * decides which action runs.
     */
    @Nullable
    public final ClickListener thirdClickListener;
    @Nullable
    public final ClickListener fourthClickListener;
    @Nullable
    public final ClickListener firstClickListener;
    @Nullable
    public final ClickListener secondClickListener;
    /**
     * Maps five views from the root: index 0 is the root LinearLayout and indices 1 to 4 are the
     * four ItemViews.
     */
    public BackgroundCropBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    // The bound views are resolved before the super constructor runs.
    private BackgroundCropBinding(View root, Object[] bindings) {
        super(root);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing each tag removes the binding marker the layout placed on the view once it has
        // been mapped.
        this.firstItem = (ItemView) bindings[1];
        this.firstItem.setTag(null);
        this.secondItem = (ItemView) bindings[2];
        this.secondItem.setTag(null);
        this.thirdItem = (ItemView) bindings[3];
        this.thirdItem.setTag(null);
        this.fourthItem = (ItemView) bindings[4];
        this.fourthItem.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        thirdClickListener = new ClickListener(this, 3);
        fourthClickListener = new ClickListener(this, 4);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Marks a full rebind so the first executeBindings attaches all four click listeners.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int __viewId, View __view) {
        // Ids 1 to 4 come from the listeners made for the first to fourth item; any other id does
        // nothing.
        switch (__viewId) {
            case 1:
                {
                    // A null fragment, as before setVariable with id 3, makes the click do
                    // nothing.
                    final BackgroundCropFragment fragment = (BackgroundCropFragment) this.fragment;
                    if (fragment != null) {
                        // Without a background the user gets a snack bar with a change action
                        // instead of the crop screen.
                        if (!fragment.getActivityViewModel().isBackgroundSet()) {
                            EditorViewModel activityViewModel = fragment.getActivityViewModel();
                            String string = fragment.getString(R.string.error_feature_background_color);
                            NonNullChecks.checkExpressionNotNull(string, "getString(R.string.error_feature_background_color)");
                            UnitSupplier unitSupplier = UnitSupplier.INSTANCE;
                            SnackBarData snackBarData = new SnackBarData(string, fragment.getString(R.string.change), unitSupplier);
                            activityViewModel.getSnackBars().postValue(snackBarData);
                        } else {
                            // Only an image fill can be cropped; any other fill, a null state or a
                            // null file path ends the click without a message.
                            Object background = fragment.getActivityViewModel().getBackgroundState().getValue();
                            BackgroundFill.ImageFill image;
                            if (background instanceof BackgroundFill.ImageFill) {
                                image = (BackgroundFill.ImageFill) background;
                            } else {
                                image = null;
                            }
                            if (image != null) {
                                String path = image.getImageFilePath();
                                if (path != null) {
                                    Uri uri = Uri.fromFile(new File(path));
                                    NonNullChecks.checkExpressionNotNull(uri, "inputUri");
                                    // A path whose file no longer exists posts a snack bar with no
                                    // action rather than starting the crop.
                                    if (!UriUtils.exists(uri)) {
                                        SingleEventLiveData<SnackBarData> snackBarEvent = fragment.getActivityViewModel().getSnackBars();
                                        String error = fragment.getString(R.string.error_can_not_get_file);
                                        NonNullChecks.checkExpressionNotNull(error, "getString(R.string.error_can_not_get_file)");
                                        snackBarEvent.postValue(new SnackBarData(error, fragment.getString(R.string.change), null));
                                    } else {
                                        // The cache directory comes from the statically held
                                        // application context; an uninitialized holder throws
                                        // instead of going on.
                                        Context context = AppContextHolder.context;
                                        if (context == null) {
                                            NonNullChecks.throwUninitialized("context");
                                            throw null;
                                        }
                                        File cacheDir = context.getCacheDir();
                                        // The crop result always goes to the same fixed file name
                                        // in the cache directory, so every crop uses one output
                                        // path.
                                        Uri outputUri = Uri.fromFile(new File(cacheDir, "temp_bg_after_crop"));
                                        NonNullChecks.checkExpressionNotNull(outputUri, "fromFile(this)");
                                        BackgroundImageSaver.startCrop(fragment, uri, outputUri);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            case 2:
                {
                    final BaseEditorFragment fragment = (BackgroundCropFragment) this.fragment;
                    // Rotation and both flips are ignored until a background is set.
                    if (fragment != null && fragment.getActivityViewModel().isBackgroundSet()) {
                        BackgroundRotation rotation = fragment.getActivityViewModel().getRotationState().getValue();
                        // An empty rotation state starts from a fresh BackgroundRotation.
                        if (rotation == null) {
                            rotation = new BackgroundRotation();
                        }
                        // Adds a quarter turn and wraps at 360, for example 270 + 90 = 360 and 360
                        // % 360 = 0; Java's % keeps the sign, so -180 becomes -90.
                        rotation.setRotation((rotation.getRotation() + 90) % 360);
                        // Rotation and both flips write their result back through the same
                        // applyStickerState call.
                        fragment.getActivityViewModel().applyStickerState(rotation, true);
                    }
                    break;
                }
            case 3:
                {
                    final BaseEditorFragment fragment = (BackgroundCropFragment) this.fragment;
                    if (fragment != null && fragment.getActivityViewModel().isBackgroundSet()) {
                        // valueOrDefault supplies a new BackgroundRotation when the state is
                        // empty; the toggle then turns 1 into -1 and every other value, such as -1
                        // or 0, into 1.
                        BackgroundRotation rotation = fragment.getActivityViewModel().getRotationState().valueOrDefault(new BackgroundRotation());
                        // toggles the horizontal flip between 1 and -1
                        rotation.setFlipH(rotation.getFlipH() != 1 ? 1 : -1);
                        fragment.getActivityViewModel().applyStickerState(rotation, true);
                    }
                    break;
                }
            case 4:
                {
                    final BaseEditorFragment fragment = (BackgroundCropFragment) this.fragment;
                    if (fragment != null && fragment.getActivityViewModel().isBackgroundSet()) {
                        // Same toggle as the horizontal flip: 1 becomes -1 and every other value
                        // becomes 1.
                        BackgroundRotation rotation = fragment.getActivityViewModel().getRotationState().valueOrDefault(new BackgroundRotation());
                        // toggles the vertical flip between 1 and -1
                        rotation.setFlipV(rotation.getFlipV() != 1 ? 1 : -1);
                        fragment.getActivityViewModel().applyStickerState(rotation, true);
                    }
                    break;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit alone, which covers everything
            // executeBindings does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 fragment bit that executeBindings
            // does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Id 11 stores the view model without marking anything dirty, since executeBindings does
        // not read it.
        if (11 == variableId) {
            this.viewModel = (FontStateViewModel) viewModel;
        }
        else if (3 == variableId) {
            // The cast throws ClassCastException for any fragment type other than
            // BackgroundCropFragment; null is accepted and turns the click actions off.
            this.fragment = (BackgroundCropFragment) viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a bit set while views are being
        // updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a new fragment needs no reattach because
        // the handlers read it at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstItem.setOnClickListener(firstClickListener);
            this.secondItem.setOnClickListener(secondClickListener);
            this.thirdItem.setOnClickListener(thirdClickListener);
            this.fourthItem.setOnClickListener(fourthClickListener);
        }
    }
}
