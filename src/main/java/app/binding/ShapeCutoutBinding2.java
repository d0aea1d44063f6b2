/*
 * Binds the shape cutout screen. It loads an image from the path held in a ShapeCutoutViewModel's
 * live data and wires the done button to a handler that cuts the background bitmap with the
 * ShapeView's shape on a background thread. Variable 11 sets the view model (bit 0x2) and variable
 * 3 sets the activity (bit 0x4), and a change in the observed live data sets bit 0x1.
 * executeBindings re-reads the path when any of 0x1, 0x2 or 0x8 is set. The click handler reads
 * the activity when the button is clicked and adds its observer to the view model's disposables.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.shapecutout.ShapeView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;

import binding.AdUtils;
import app.editor.shape.LoadingResetRunnable;
import app.editor.shape.ShapeCutoutViewModel;
import callback.ClickListener;
import app.editor.observers2.StickerUpdateConsumer;
import cutout.ShapeRequest;
import app.background.frame.ErrorHandler;
import app.background.frame.ResultConsumer;
import checks.NonNullChecks;
import app.base2.OneShotLiveData;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import app.scene.Schedulers;

import java.util.Objects;

import timewarp.scan.video.timewarpscan.R;

public final class ShapeCutoutBinding2 extends ShapeCutoutBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    @Nullable
    public final ClickListener callback;

    @NonNull
    public final FrameLayout frame;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions get fixed slots 3 to 8, while slots 0 to 2 (frame,
        // done button, image view) are found by their tags.
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.shapeView, 7);
        sViewsWithIds.put(R.id.recyclerViewShape, 8);
    }

    public ShapeCutoutBinding2(@NonNull View bindingComponent) {
        this(bindingComponent, ViewDataBinding.mapBindings(null, bindingComponent, 9, null, sViewsWithIds));
    }

    private ShapeCutoutBinding2(View bindingComponent, Object[] bindings) {
        // The image view at slot 2 and the done button at slot 1 go to the superclass, and this
        // class reads them as imageView and doneButton.
        super(bindingComponent, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        ConstraintLayout contentView = (ConstraintLayout) bindings[3];
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        AppCompatImageView doneButton = (AppCompatImageView) bindings[1];
        RecyclerView recyclerViewShape = (RecyclerView) bindings[8];
        ShapeView shapeView = (ShapeView) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[5];
        TextView toolbarTitle = (TextView) bindings[6];
        this.imageView.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.doneButton.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        // The one ClickListener with id 1 routes done-button clicks to onClick.
        callback = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 0x8 makes the first pass both load the image and attach the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the imagePath live data that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onChangeCutoutStateImagePath((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCutoutStateImagePath(OneShotLiveData CutoutStateImagePath, int fieldId) {
        // A change of the live data's value sets bit 0x1, and returning true tells ViewDataBinding
        // to request a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dVarCutoutStateImagePathd = null;
        LiveData cutoutStateImagePath = null;
        ShapeCutoutViewModel cutoutState = this.cutoutState;
        // Mask 0xb is 0x1, 0x2 and 0x8, so the path is re-read after a live data change, a new
        // view model or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
            {
                cutoutStateImagePath = cutoutState != null ? cutoutState.getImagePath() : null;
                // Slot 0 is re-registered with the current live data on each pass, replacing the
                // previous one, so only the live data of the latest view model reports back as
                // local field 0. A null value clears the registration.
                updateLiveDataRegistration(0, cutoutStateImagePath);
                {
                    // A null view model or live data leaves the path null, which is still passed
                    // to loadImage below.
                    dVarCutoutStateImagePathd = cutoutStateImagePath != null ? (String) cutoutStateImagePath.getValue() : null;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            AdUtils.loadImage(this.imageView, dVarCutoutStateImagePathd);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener depends only on bit 0x8, so a new view model or activity does not
            // re-attach it.
            this.doneButton.setOnClickListener(this.callback);
        }
    }

    // Cuts the background bitmap with the selected shape asynchronously once the background view is ready.
    @Override
    public void onClick(int id, View view) {
        ShapeCutoutActivity activity = this.activity;
        if (activity != null) {
            // The views are looked up through the activity when the button is clicked, not through
            // this binding's own fields.
            AppCompatImageView imageBackground = (AppCompatImageView) activity.findCachedViewById(R.id.imageBackground);
            NonNullChecks.checkNotNullExpressionValue(imageBackground, "imageBackground");
            // The Completable returned here delays the subscription of the cut task below until it
            // completes.
            Completable backgroundReady = androidx.navigation.t_2.f(imageBackground);
            // The ShapeView's current width and height set the output size; before layout, Android
            // reports both as 0.
            Size size = new Size(((ShapeView) activity.findCachedViewById(R.id.shapeView)).getWidth(),
                    ((ShapeView) activity.findCachedViewById(R.id.shapeView)).getHeight());
            Drawable drawable = ((AppCompatImageView) activity.findCachedViewById(R.id.imageBackground)).getDrawable();
            // Without a background drawable the click does nothing.
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    if (bitmapDrawable.getBitmap() == null) {
                        // A BitmapDrawable without a bitmap fails right away instead of producing
                        // an empty cutout.
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    // The bitmap is reused only when it already matches the drawable's intrinsic
                    // size. For example, a 1080x1920 bitmap reporting a 540x960 intrinsic size is
                    // copied and scaled to 540x960.
                    if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                            && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                        bitmap = bitmapDrawable.getBitmap();
                        NonNullChecks.checkNotNullExpressionValue(bitmap, "bitmap");
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                        NonNullChecks.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bitmap, width, height, true)");
                    }
                } else {
                    // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic
                    // size. Their bounds are saved first and restored afterwards, so the drawable
                    // keeps its on-screen bounds.
                    Rect bounds = drawable.getBounds();
                    NonNullChecks.checkNotNullExpressionValue(bounds, "bounds");
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    // Bitmap.createBitmap rejects a width or height of 0 or less, so the drawable
                    // needs a positive intrinsic size here.
                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable.draw(new Canvas(bitmap));
                    drawable.setBounds(left, top, right, bottom);
                    NonNullChecks.checkNotNullExpressionValue(bitmap, "bitmap");
                }
                Bitmap shapeItem = ((ShapeView) activity.findCachedViewById(R.id.shapeView)).getShape();
                // With no shape selected, the click does nothing.
                if (shapeItem != null) {
                    ShapeRequest request = new ShapeRequest(size, bitmap, shapeItem);
                    Schedulers schedulers = Schedulers.INSTANCE;
                    // delaySubscription holds back the callable until the background Completable
                    // completes; the callable then runs on the io scheduler and its result is
                    // delivered on the ui scheduler.
                    Single task = Single.fromCallable(request).delaySubscription(backgroundReady).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
                    StickerUpdateConsumer onSubscribe = new StickerUpdateConsumer(activity, 1);
                    LoadingResetRunnable onFinish = new LoadingResetRunnable(activity);
                    ResultConsumer onSuccess = new ResultConsumer(activity, 1);
                    ErrorHandler onError = ErrorHandler.PRINT_ERRORS;
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    // doOnSubscribe runs when the task starts and doFinally after success or
                    // error, while ConsumerSingleObserver passes the result to ResultConsumer or
                    // the error to ErrorHandler. The observer is then added to the view model's
                    // disposables.
                    task.doOnSubscribe(onSubscribe).doFinally(onFinish).subscribe(observer);
                    ((ShapeCutoutViewModel) activity.getViewModel()).getDisposables().add(observer);
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 takes the view model and id 3 the activity; any other id returns false.
        if (11 == variableId) {
            cutoutState = (ShapeCutoutViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            activity = (ShapeCutoutActivity) variable;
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
