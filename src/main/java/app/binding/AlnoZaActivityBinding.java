/*
 * Binds the AlnoZa editor screen's views to the AlnoZaViewModel and AlnoZaActivity held in
 * IconToolbarBinding. Three LiveData values from the model are watched in observer slots 0, 1 and
 * 2: undo/redo availability, rotation data and the background type. Each change sets a bit in
 * dirtyFlags, and requestRebind later runs executeBindings. executeBindings copies and clears the
 * bits under the lock and updates only the views whose mask matches. The three toolbar icons send
 * clicks through ClickListener ids 1–3 to onClick, which hands them to the activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.base2.OneShotLiveData;
import app.editor.Background;
import app.editor.callbacks.AlnoZaViewModel;
import app.model.RotationData;
import binding.BindingAdapters;
import binding.FrameImageTarget;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;
import callback.ClickListener;
import timewarp.scan.video.timewarpscan.R;
import app.transform.RotateFlipTransformation;

public final class AlnoZaActivityBinding extends IconToolbarBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids to slots 5–12 of the array that mapBindings fills, for views found by id
     * rather than by binding tag. Slots 0–4 are the tagged root frame, the three icons and the
     * banner frame.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bannerLayout;
    /**
     * Each listener wraps this binding with a fixed id, and onClick receives that id.
     */
    @Nullable
    public final ClickListener firstListener;
    @Nullable
    public final ClickListener thirdListener;
    @Nullable
    public final ClickListener secondListener;
    /**
     * Pending-change bits: 1 step data, 2 rotation data, 4 background type, 8 viewModel, 16
     * activity, 32 full refresh. After construction it is updated only inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.contentView, 5);
        viewIdMap.put(R.id.llBannerMain, 6);
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.imageBackground, 8);
        viewIdMap.put(R.id.alnoZaView, 9);
        viewIdMap.put(R.id.brushSizeView, 10);
        viewIdMap.put(R.id.navigatorView, 11);
        viewIdMap.put(R.id.recyclerVFeature, 12);
    }

    public AlnoZaActivityBinding(@NonNull View rootView) {
        // 13 is the total slot count: five tagged views plus the eight ids in viewIdMap.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 13, null, AlnoZaActivityBinding.viewIdMap));
    }

    private AlnoZaActivityBinding(@NonNull View rootView, Object[] bindings) {
        super(rootView, (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1;
        BrushSizeView brushSizeView = (BrushSizeView) bindings[10];
        ConstraintLayout contentView = (ConstraintLayout) bindings[5];
        AlnoZaView alnoZaView = (AlnoZaView) bindings[9];
        AppCompatImageView imageBackground = (AppCompatImageView) bindings[8];
        LinearLayout llBannerMain = (LinearLayout) bindings[6];
        LinearLayout navigatorView = (LinearLayout) bindings[11];
        RecyclerView recyclerVFeature = (RecyclerView) bindings[12];
        Toolbar toolbar = (Toolbar) bindings[7];
        // setTag(null) clears the binding tags that mapBindings used to locate these views.
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.bannerLayout = (FrameLayout) bindings[4];
        this.bannerLayout.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        rootView.setTag(R.id.dataBinding, this);
        this.firstListener = new ClickListener(this, 1);
        this.thirdListener = new ClickListener(this, 3);
        this.secondListener = new ClickListener(this, 2);
        // 32 is part of every mask that executeBindings tests, so the first pass sets the
        // listeners and reads all three LiveData values.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * All three ids take the same path: the clicked view goes to the activity's
     * onIconToolbarClicked, which has to tell the icons apart itself. A null activity drops the
     * click. The activity is read at click time, so setting it later still takes effect.
     */
    @Override
    public final void onClick(int viewId, View layout) {
        switch (viewId) {
            case 1:
                AlnoZaActivity alnoZaActivity = this.activity;
                if ((alnoZaActivity != null ? 1 : 0) != 0) {
                    alnoZaActivity.onIconToolbarClicked(layout);
                    break;
                }
                break;
            case 2:
                alnoZaActivity = this.activity;
                if ((alnoZaActivity != null ? 1 : 0) != 0) {
                    alnoZaActivity.onIconToolbarClicked(layout);
                    break;
                }
                break;
            case 3:
                alnoZaActivity = this.activity;
                if ((alnoZaActivity != null ? 1 : 0) != 0) {
                    alnoZaActivity.onIconToolbarClicked(layout);
                    break;
                }
                break;
        }
    }

    /**
     * Recomputes only the groups whose bits are set. Example: setVariable(11, vm) sets bit 8. Bit
     * 8 matches masks 47, 41 and 46, so step, rotation and background are all re-read. It is not
     * bit 32, so the listeners are left as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData backgroundColorLiveData;
        LiveData stepLiveData;
        LiveData rotationDataLiveData;
        Background backgroundColor = null;
        AlnoZaViewModel.StepAvailableData stepData;
        RotationData rotationData = null;
        boolean undoAvailable = false;
        boolean redoAvailable = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlnoZaViewModel model = this.viewModel;
        // 47 = 1|2|4|8|32, the union of every bit that needs model data.
        long tmp = dirtyFlags & 47;

        if (tmp != 0) {
            // 41 covers step data (1), viewModel (8) or a full refresh (32).
            if ((dirtyFlags & 41) != 0) {
                if (model != null) {
                    stepLiveData = model.getStepData();
                } else {
                    stepLiveData = null;
                }
                // Moves the slot-0 observer to the current LiveData; passing null unregisters it,
                // so a cleared model stops sending step updates.
                this.updateLiveDataRegistration(0, stepLiveData);

                if (stepLiveData != null) {
                    stepData = (AlnoZaViewModel.StepAvailableData) stepLiveData.getValue();
                } else {
                    stepData = null;
                }
                // With no model or no value yet, both flags stay false, so the redo and undo icons
                // are disabled.
                if (stepData != null) {
                    undoAvailable = stepData.getUndoAvailable();
                    redoAvailable = stepData.getRedoAvailable();
                }
            }

            // 46 covers rotation (2), background type (4), viewModel (8) or a full refresh (32).
            // Both values are read together because the image background also needs the rotation.
            if ((dirtyFlags & 46) != 0) {
                if (model != null) {
                    rotationDataLiveData = model.getRotationData();
                    backgroundColorLiveData = model.getBackgroundTypeData();
                } else {
                    rotationDataLiveData = null;
                    backgroundColorLiveData = null;
                }
                this.updateLiveDataRegistration(1, rotationDataLiveData);
                this.updateLiveDataRegistration(2, backgroundColorLiveData);

                if (rotationDataLiveData != null) {
                    rotationData = (RotationData) rotationDataLiveData.getValue();
                } else {
                    rotationData = null;
                }
                if (backgroundColorLiveData != null) {
                    backgroundColor = (Background) backgroundColorLiveData.getValue();
                } else {
                    backgroundColor = null;
                }
            } else {
                rotationData = null;
                backgroundColor = null;
            }
        }

        // A null background leaves the current image as it is; imageBackground is looked up inside
        // bannerLayout.
        if ((dirtyFlags & 46) != 0) {
            FrameLayout bannerLayout = this.bannerLayout;
            Objects.requireNonNull(bannerLayout, "v");
            if (backgroundColor != null) {
                // Color and NoBackground paint the imageBackground view directly. Image loads its
                // path as a bitmap with Glide, applies RotateFlipTransformation with the current
                // rotationData, and delivers the result to a FrameImageTarget built on
                // bannerLayout.
                if (backgroundColor instanceof Background.Color) {
                    ((AppCompatImageView) bannerLayout.findViewById(R.id.imageBackground)).setBackgroundColor(((Background.Color) backgroundColor).getColor());
                    androidx.navigation.t_2.g(bannerLayout, Integer.MAX_VALUE, bannerLayout.getMeasuredWidth());
                } else if (backgroundColor instanceof Background.NoBackground) {
                    ((AppCompatImageView) bannerLayout.findViewById(R.id.imageBackground)).setImageResource(R.drawable.transparent_background);
                    androidx.navigation.t_2.g(bannerLayout, Integer.MAX_VALUE, bannerLayout.getMeasuredWidth());
                } else if (backgroundColor instanceof Background.Image) {
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(bannerLayout).asBitmap()
                            .load(((Background.Image) backgroundColor).getPath()).transform(new RotateFlipTransformation(rotationData));
                    request.into(new FrameImageTarget(bannerLayout));
                }
            }
        }

        // Only a full refresh (32) sets the listeners. iconSecond gets the id-3 listener and
        // iconThird the id-2 listener.
        if ((dirtyFlags & 32) != 0) {
            this.iconFirst.setOnClickListener(this.firstListener);
            this.iconSecond.setOnClickListener(this.thirdListener);
            this.iconThird.setOnClickListener(this.secondListener);
        }

        // iconSecond follows redo availability and iconThird follows undo availability.
        if ((dirtyFlags & 41) != 0) {
            BindingAdapters.bindEnabled(this.iconSecond, redoAvailable);
            BindingAdapters.bindEnabled(this.iconThird, undoAvailable);
        }
    }

    /**
     * Sets only bit 32, which every mask includes, so the next pass re-reads everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Variable id 11 is the view model (bit 8) and id 3 is the activity (bit 16); any other id
     * returns false to say it was not accepted. No block in executeBindings tests bit 16, because
     * clicks read the activity directly.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (11 == variableId) {
            this.viewModel = (AlnoZaViewModel) value;

            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 != variableId) {
            return false;
        } else {
            this.activity = (AlnoZaActivity) value;

            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    /**
     * Called when the LiveData watched in slot num changes: slots 0, 1 and 2 set bits 1, 2 and 4.
     * Only change id 0 is acted on. Any other slot or id returns false, so no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int num, Object obj, int i) {
        OneShotLiveData oneShotLiveData;
        boolean dirtyFlag = false;
        switch (num) {
            case 0:
                oneShotLiveData = (OneShotLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                break;
            case 1:
                oneShotLiveData = (OneShotLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            case 2:
                oneShotLiveData = (OneShotLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                break;
        }
        return dirtyFlag;
    }
}
