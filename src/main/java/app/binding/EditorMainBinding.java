/*
 * Binds the editor screen's layout to an EditorViewModel and an EditorActivity using the androidx
 * data binding runtime. The constructor maps the inflated views and creates one ClickListener per
 * clickable view. It then marks a full rebind, so the first executeBindings pass fills every view.
 * Each LiveData of the view model is registered under its own local field id. When one changes,
 * onFieldChange sets that bit, and the next pass re-reads only the dirty values and pushes them
 * into the background view, sticker view and toolbar buttons. Clicks return through onClick by
 * listener id and go to the activity as read at click time.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

import binding.AdUtils;
import app.background2.BackgroundFill;
import app.background2.BackgroundFrame;
import app.background2.BackgroundLayer;
import app.background2.BackgroundMask;
import app.background2.BackgroundPerspective;
import binding.BindingAdapters;
import callback.ClickListener;
import app.editor.observers2.EditorViewModel;
import app.base2.OneShotLiveData;
import timewarp.scan.video.timewarpscan.R;
import app.evlezo.Helpers;

public final class EditorMainBinding extends EditorActivityBinding implements ClickListener.ClickHandler {

    /**
     * Gives views that carry no binding expression a fixed slot in the bindings array (11 to 17).
     * mapBindings resolves the other slots from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Each ClickListener carries the id that onClick switches on: 1 tool, 2 card, 3 grid, 4 zoom
     * button, 5 close, 6 undo, 7 redo, 8 zoomable layout. They are created once and attached only
     * on a full rebind.
     */
    @Nullable
    public final ClickListener undoListener;
    @Nullable
    public final ClickListener redoListener;

    @Nullable
    public final ClickListener toolListener;
    @Nullable
    public final ClickListener closeListener;

    @Nullable
    public final ClickListener cardListener;
    @Nullable
    public final ClickListener zoomButtonListener;

    @Nullable
    public final ClickListener gridListener;
    @Nullable
    public final ClickListener zoomableListener;

    /**
     * Slot 0 of the bindings array; it is not handed to the superclass, so this class keeps its
     * own reference.
     */
    @NonNull
    public final FrameLayout rootContainer;
    // Bits 0-7 mark the observed LiveData fields, 0x100 the view model, 0x200 the activity, 0x400 a full rebind.
    public long dirtyFlags = -1L;

    static {
        // None of these slots is read by executeBindings; they only let the superclass and
        // constructor reach those views.
        viewIdMap.put(R.id.rootView, 11);
        viewIdMap.put(R.id.llBannerMain, 12);
        viewIdMap.put(R.id.toolbar, 13);
        viewIdMap.put(R.id.groupActionIcons, 14);
        viewIdMap.put(R.id.expandableNavigationView, 15);
        viewIdMap.put(R.id.navigatorView, 16);
        viewIdMap.put(R.id.flListFeature, 17);
    }

    /**
     * Eighteen slots cover every index from 0 to 17 used below.
     */
    public EditorMainBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewIdMap));
    }

    private EditorMainBinding(@NonNull View root, Object[] bindings) {
        // Slots go to EditorActivityBinding in the order its constructor declares. Swapping two
        // slots of the same type, such as the AppCompatImageView ones, would still compile but
        // bind the wrong views.
        super(root,
                (FrameLayout) bindings[17],
                (IEditorBackgroundView) bindings[10],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (CardView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (FrameLayout) bindings[16],
                (ZoomStickerView) bindings[9],
                (ZoomableLayout) bindings[8]);
        final ExpandableNavigationView expandableNavigationView = (ExpandableNavigationView) bindings[15];
        final FrameLayout listContainer = (FrameLayout) bindings[17];
        final Group actionIconsGroup = (Group) bindings[14];
        final IEditorBackgroundView backgroundView = (IEditorBackgroundView) bindings[10];
        final LinearLayout bannerLayout = (LinearLayout) bindings[12];
        final AppCompatImageView undoIcon = (AppCompatImageView) bindings[6];
        final AppCompatImageView redoIcon = (AppCompatImageView) bindings[7];
        final AppCompatImageView toolIcon = (AppCompatImageView) bindings[1];
        final AppCompatImageView closeIcon = (AppCompatImageView) bindings[5];
        final CardView cardContainer = (CardView) bindings[2];
        final AppCompatImageView zoomIcon = (AppCompatImageView) bindings[4];
        final AppCompatImageView gridIcon = (AppCompatImageView) bindings[3];
        final FrameLayout navigatorView = (FrameLayout) bindings[16];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[11];
        final ZoomStickerView stickerPreview = (ZoomStickerView) bindings[9];
        final Toolbar toolbar = (Toolbar) bindings[13];
        // Clears the tags mapBindings used to locate each bound view.
        this.backgroundView.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        this.toolButton.setTag(null);
        this.closeButton.setTag(null);
        this.cardView.setTag(null);
        this.zoomButton.setTag(null);
        this.gridButton.setTag(null);
        this.stickerView.setTag(null);
        this.zoomableLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding runtime
        // looks it up for an existing view.
        root.setTag(R.id.dataBinding, this);
        zoomableListener = new ClickListener(this, 8);
        zoomButtonListener = new ClickListener(this, 4);
        closeListener = new ClickListener(this, 5);
        undoListener = new ClickListener(this, 6);
        cardListener = new ClickListener(this, 2);
        toolListener = new ClickListener(this, 1);
        redoListener = new ClickListener(this, 7);
        gridListener = new ClickListener(this, 3);
        // Only the full-rebind bit is set, and every mask in executeBindings includes it, so the
        // first pass reads all eight LiveData and attaches the listeners.
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing drops pending partial bits. Nothing is lost, because 0x400
        // already selects every block.
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once. With no model, every value below stays null or false.
        final EditorViewModel viewModel = this.viewModel;
        BackgroundPerspective perspective = null;
        boolean redoAvailable = false;
        boolean undoAvailable = false;
        BackgroundLayer layer = null;
        BackgroundMask mask = null;
        boolean toolVisible = false;
        Boolean undoVisible = null;
        Boolean cardVisible = null;
        BackgroundFill background = null;
        BackgroundFrame frame = null;

        // 1535 is the full-rebind bit, the view-model bit and all eight field bits. The activity
        // bit 0x200 is absent because the activity is only read in onClick. Each inner mask is
        // 1024 + 256 + one field bit, e.g. 1281 = 1024 + 256 + 1 for the sticker state.
        if ((dirtyFlags & 1535) != 0) {
            if ((dirtyFlags & 1281) != 0) {
                LiveData perspectiveData = viewModel != null ? viewModel.getStickerState() : null;
                // Observes this LiveData under local field id 0 and drops any earlier registration
                // for that id, so a new or cleared view model moves the observer. Passing null
                // only unregisters.
                updateLiveDataRegistration(0, perspectiveData);
                perspective = perspectiveData != null ? (BackgroundPerspective) perspectiveData.getValue() : null;
            }

            if ((dirtyFlags & 1282) != 0) {
                LiveData undoRedoData = viewModel != null ? viewModel.getUndoRedoState() : null;
                updateLiveDataRegistration(1, undoRedoData);
                EditorViewModel.UndoRedoState undoRedo = undoRedoData != null ? (EditorViewModel.UndoRedoState) undoRedoData.getValue() : null;
                if (undoRedo != null) {
                    undoAvailable = undoRedo.getUndoAvailable();
                    redoAvailable = undoRedo.getRedoAvailable();
                }
            }

            if ((dirtyFlags & 1284) != 0) {
                LiveData layerData = viewModel != null ? viewModel.getLayerState() : null;
                updateLiveDataRegistration(2, layerData);
                layer = layerData != null ? (BackgroundLayer) layerData.getValue() : null;
            }

            if ((dirtyFlags & 1288) != 0) {
                LiveData maskData = viewModel != null ? viewModel.getMaskState() : null;
                updateLiveDataRegistration(3, maskData);
                mask = maskData != null ? (BackgroundMask) maskData.getValue() : null;
            }

            if ((dirtyFlags & 1296) != 0) {
                LiveData cardVisibleData = viewModel != null ? viewModel.getCardVisibleState() : null;
                updateLiveDataRegistration(4, cardVisibleData);
                cardVisible = cardVisibleData != null ? (Boolean) cardVisibleData.getValue() : null;
                // safeUnbox reads null as false, so toolVisible is the inverse of cardVisible and
                // is true while the card state is unset.
                toolVisible = !ViewDataBinding.safeUnbox(cardVisible);
            }

            if ((dirtyFlags & 1312) != 0) {
                // This one is read as a field and cast to plain LiveData, which matches the cast
                // used for id 5 in onFieldChange.
                LiveData undoVisibleData = viewModel != null ? viewModel.undoVisibleState : null;
                updateLiveDataRegistration(5, undoVisibleData);
                undoVisible = undoVisibleData != null ? (Boolean) undoVisibleData.getValue() : null;
            }

            if ((dirtyFlags & 1344) != 0) {
                LiveData backgroundData = viewModel != null ? viewModel.getBackgroundState() : null;
                updateLiveDataRegistration(6, backgroundData);
                background = backgroundData != null ? (BackgroundFill) backgroundData.getValue() : null;
            }

            if ((dirtyFlags & 1408) != 0) {
                LiveData frameData = viewModel != null ? viewModel.getFrameState() : null;
                updateLiveDataRegistration(7, frameData);
                frame = frameData != null ? (BackgroundFrame) frameData.getValue() : null;
            }
        }

        // For an ImageFill with a 1000x500 preview, the ratio is 2.0. On a 1080-pixel-wide screen
        // the ideal height is 540; with a feature content height of 800 the smaller 540 wins,
        // giving 1080x540. With a content height of 400 it gives 800x400, keeping the aspect
        // ratio.
        if ((dirtyFlags & 1344) != 0) {
            final IEditorBackgroundView backgroundView = this.backgroundView;
            if (background != null) backgroundView.setData(background);

            final View stickerView = this.stickerView;
            final int height;
            final Context context = stickerView.getContext();
            if (background instanceof BackgroundFill.ImageFill) {
                final Bitmap bg = ((BackgroundFill.ImageFill) background).getPreviewBitmap();
                // An ImageFill without a preview bitmap leaves the sticker view's size as it was.
                if (bg != null) {
                    height = Helpers.getFeatureContentHeight();
                    final float ratio = bg.getWidth() * 1f / bg.getHeight();
                    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    final int idealHeight = (int) (metrics.widthPixels / ratio);
                    // The smaller height keeps the view within both the screen width and the
                    // feature content height.
                    final int min = Math.min(height, idealHeight);
                    int w = (int) (float) Math.rint(min * ratio);
                    final Size size = new Size(w, min);
                    androidx.navigation.t_2.g(stickerView, size.getWidth(), size.getHeight());
                }
            } else if (background instanceof BackgroundFill.ColorFill) {
                height = context.getResources().getDisplayMetrics().widthPixels;
                androidx.navigation.t_2.g(stickerView, height, Helpers.getFeatureContentHeight());
            }
        }

        if ((dirtyFlags & 1408) != 0) {
            final IEditorBackgroundView v = this.backgroundView;
            v.setFrame(frame);
        }

        if ((dirtyFlags & 1284) != 0) {
            final IEditorBackgroundView v = this.backgroundView;
            v.setLayer(layer);
        }

        if ((dirtyFlags & 1288) != 0) {
            final IEditorBackgroundView v = this.backgroundView;
            // A null mask keeps the current mask, whereas frame and layer are passed on even when
            // null.
            if (mask != null) v.setMask(mask.getType());
        }

        if ((dirtyFlags & 1281) != 0) {
            final IEditorBackgroundView v = this.backgroundView;
            // Both perspective values are stored before applyPerspective runs, and background and
            // overlay are refreshed after it. A null perspective changes nothing.
            if (perspective != null) {
                final Number vertical = perspective.getVertical();
                final Number horizontal = perspective.getHorizontal();
                final float verticalValue = vertical.floatValue();
                v.horizontalPerspective = horizontal.floatValue();
                v.verticalPerspective = verticalValue;
                v.applyPerspective();
                v.refreshBackground();
                v.refreshOverlay();
            }
        }

        if ((dirtyFlags & 1312) != 0) {
            AdUtils.setViewVisible(this.undoButton, undoVisible);
        }

        // Set only on a full rebind, from the constructor or invalidateAll. Since onClick reads
        // the activity at click time, setting a new activity needs no reattach.
        if ((dirtyFlags & 1024) != 0) {
            this.undoButton.setOnClickListener(undoListener);
            this.redoButton.setOnClickListener(redoListener);
            this.toolButton.setOnClickListener(toolListener);
            this.closeButton.setOnClickListener(closeListener);
            this.cardView.setOnClickListener(cardListener);
            this.zoomButton.setOnClickListener(zoomButtonListener);
            this.gridButton.setOnClickListener(gridListener);
            this.zoomableLayout.setOnClickListener(zoomableListener);
        }

        if ((dirtyFlags & 1296) != 0) {
            AdUtils.setViewVisible(this.toolButton, toolVisible);
            AdUtils.setViewVisible(this.cardView, cardVisible);
        }

        if ((dirtyFlags & 1282) != 0) {
            BindingAdapters.bindEnabled(this.zoomButton, redoAvailable);
            BindingAdapters.bindEnabled(this.gridButton, undoAvailable);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStickerState((OneShotLiveData) object, fieldId);
            case 1:
                return onChangeUndoRedoState((OneShotLiveData) object, fieldId);
            case 2:
                return onChangeLayerState((OneShotLiveData) object, fieldId);
            case 3:
                return onChangeMaskState((OneShotLiveData) object, fieldId);
            case 4:
                return onChangeCardVisibleState((OneShotLiveData) object, fieldId);
            case 5:
                return onChangeUndoVisibleState((LiveData) object, fieldId);
            case 6:
                return onChangeBackgroundState((OneShotLiveData) object, fieldId);
            case 7:
                return onChangeFrameState((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStickerState(OneShotLiveData node, int fieldId) {
        // fieldId 0 is the whole-value change id that LiveData observers report; any other id is
        // ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUndoRedoState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayerState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeMaskState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCardVisibleState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUndoVisibleState(LiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBackgroundState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFrameState(OneShotLiveData node, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 11:
                viewModel = (EditorViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                notifyPropertyChanged(11);
                requestRebind();
                return true;
            case 3:
                activity = (EditorActivity) variable;
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                notifyPropertyChanged(3);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 7:
                final var _undoRedo = activity;
                if (_undoRedo != null) _undoRedo.onIconToolbarClicked(view);
                return;
            case 6:
                final var _undo = activity;
                if (_undo != null) _undo.onIconToolbarClicked(view);
                return;
            case 5:
                final var _close = activity;
                if (_close != null) _close.onIconToolbarClicked(view);
                return;
            case 4:
                final var _zoomButton = activity;
                if (_zoomButton != null) _zoomButton.onIconToolbarClicked(view);
                return;
            case 3:
                final var _gridButton = activity;
                if (_gridButton != null) _gridButton.onIconToolbarClicked(view);
                return;
            case 2:
                final var _card = activity;
                if (_card != null) _card.onIconToolbarClicked(view);
                return;
            case 1:
                final var _tool = activity;
                if (_tool != null) _tool.onIconToolbarClicked(view);
                return;
            case 8:
                // Id 8 is a tap on the zoomable layout. It looks up the sticker view through the
                // activity and deselects only when a sticker is selected.
                final var _zoomable = activity;
                if (_zoomable != null) {
                    final ZoomStickerView stickerView = (ZoomStickerView) _zoomable.findCachedViewById(R.id.stickerView);
                    if (stickerView.selectedSticker != null) _zoomable.deselectSticker(true);
                }
                return;
        }
    }
}
