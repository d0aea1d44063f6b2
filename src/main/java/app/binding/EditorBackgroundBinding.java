/*
 * Binds the background-fit editor screen. It maps ten view slots, attaches a touch listener to the
 * zoomable canvas and a click listener to the image view, and exports the edited image when that
 * view is clicked. The click reads the editor and background views from the bound activity and
 * builds an RxJava Single. That Single renders a Bitmap, maps it to a PNG result on the io
 * scheduler and delivers it on the ui scheduler, with the view model busy from subscription to
 * termination. Bit 2 is the full bind and bit 1 tracks the activity variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fit.ElriTecEditorView;
import com.fit.background.ElriTecView;
import com.google.android.material.appbar.AppBarLayout;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

import android.graphics.Bitmap;
import java.util.Objects;

import app.background.BackgroundViewModel;
import app.background.ResetLoadingAction;
import checks.NonNullChecks;
import exporting.BackgroundExporter;
import app.editor.ImageFormat;
import callback.ClickListener;
import listener.TouchListener;
import app.editor.feature.BitmapExportMapper;
import app.editor.observers2.EditorResultConsumer;
import app.editor.observers2.ErrorPrinter;
import app.editor.feature.TaggedCallbacks;
import io.reactivex.rxjava3.core.Single;
import app.scene.Schedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import timewarp.scan.video.timewarpscan.R;
import android.view.MotionEvent;

public final class EditorBackgroundBinding extends ElriTecBaseBinding implements ClickListener.ClickHandler, TouchListener.TouchHandler {

    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout rootFrame;
    // ZoomableLayout touch listener
    @Nullable
    public final TouchListener touchCallback;

    @Nullable
    public final ClickListener clickCallback;

    static {
        // Maps layout ids of views that carry no binding tag to their slot in the bindings array.
        // Slots 0 to 2 come from tags instead.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.contentView, 3);
        viewIds.put(R.id.appBarLayout, 4);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.toolbarTitle, 6);
        viewIds.put(R.id.editorView, 7);
        viewIds.put(R.id.backgroundView, 8);
        viewIds.put(R.id.navigatorView, 9);
    }

    public EditorBackgroundBinding(@NonNull View root) {
        // Ten slots: 0 is the root frame, 1 the image view, 2 the zoomable layout, and 3 to 9 the
        // id-mapped views listed in viewIds.
        this(root, mapBindings(null, root, 10, null, viewIds));
    }

    private EditorBackgroundBinding(View root, Object[] bindings) {
        super(root, (ZoomableLayout) bindings[2],
                (AppCompatImageView) bindings[1]);
        // These views are read into locals only; none of them is kept in a field.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        ElriTecView backgroundView = (ElriTecView) bindings[8];
        ConstraintLayout contentView = (ConstraintLayout) bindings[3];
        ElriTecEditorView editorView = (ElriTecEditorView) bindings[7];
        LinearLayout navigatorView = (LinearLayout) bindings[9];
        Toolbar toolbar = (Toolbar) bindings[5];
        TextView toolbarTitle = (TextView) bindings[6];


        this.zoomableLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Both callbacks are created before requestRebind, so the first executeBindings pass has
        // non-null listeners to attach.
        this.clickCallback = new ClickListener(this, 1);
        this.touchCallback = new TouchListener(this);

        synchronized(this) {
            // Only bit 2 is set at first. The activity's bit 1 drives no view update in
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = false;
        // Id 3 is the activity. Its value is read by onClick when a click happens rather than
        // pushed into any view.
        if (3 == variableId) {

            this.activity = (ElriTecActivity) variable;

            synchronized(this) {
                dirtyFlags |= 1;
            }

            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only when bit 2 is set, that is on the first pass or after
        // invalidateAll. Setting the activity alone does not rewire them.
        if ((dirtyFlags & 2) != 0) {
            View layout = this.zoomableLayout;
            View.OnTouchListener touchListener = this.touchCallback;
            NonNullChecks.checkParameter(layout, "v");
            if (touchListener != null) {
                // The lambda forwards each event to touchCallback, which was built with this
                // binding as its handler.
                layout.setOnTouchListener((touchedView, event) -> touchListener.onTouch(touchedView, event));
            }
            this.imageView.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void onClick(int event, View view) {

        // With no activity bound through setVariable, a click does nothing.
        ElriTecActivity presenter = this.activity;
        boolean cause = (presenter != null);

        if (cause) {
            BackgroundViewModel exporter = presenter.getViewModel();
            // Both views are looked up on the activity and checked for null before the export
            // chain is built.
            ElriTecEditorView median = (ElriTecEditorView) presenter.findCachedViewById(R.id.editorView);
            NonNullChecks.checkValue(median, "editorView");
            ElriTecView backgroundView = (ElriTecView) presenter.findCachedViewById(R.id.backgroundView);
            NonNullChecks.checkValue(backgroundView, "backgroundView");

            // The canvas is drawn here on the main thread, written to a file on the io scheduler.
            Single<Bitmap> observable = Single.fromCallable(new BackgroundExporter(median, backgroundView));
            // A null view model throws NullPointerException here, before anything is subscribed.
            Objects.requireNonNull(exporter);
            NonNullChecks.checkParameter(observable, "observable");
            Schedulers schedulers = Schedulers.INSTANCE;
            // The result is delivered on the ui scheduler.
            Single<Object> obs2 = observable.observeOn(schedulers.io()).map(new BitmapExportMapper(ImageFormat.PNG)).observeOn(schedulers.ui());

            // Busy while exporting (kind 1 posts isReady true); ResetLoadingAction ends it.
            TaggedCallbacks busy = new TaggedCallbacks(exporter, 1);
            // doAfterTerminate runs this after either success or error, so the busy state is reset
            // on both paths.
            ResetLoadingAction action = new ResetLoadingAction(exporter);
            // doOnSubscribe fires busy when the subscription starts, before the bitmap callable
            // runs.
            Single<Object> observable1 = obs2.doOnSubscribe(busy).doAfterTerminate(action::run);
            // The mapped result arrives here on the ui scheduler.
            EditorResultConsumer resultConsumer = new EditorResultConsumer(exporter, 1);
            // Errors from any stage of the chain go to this shared printer instance.
            ErrorPrinter errorPrinter = ErrorPrinter.zeroModePrinter;
            // ConsumerSingleObserver is also a Disposable, which lets the view model's disposables
            // hold it.
            ConsumerSingleObserver<Object> pendingOnNext = new ConsumerSingleObserver<>(resultConsumer::accept, errorPrinter);
            // Subscribing starts the chain on the calling thread, which is the click's main
            // thread.
            observable1.subscribe(pendingOnNext);
            // keep the subscription
            exporter.getDisposables().add(pendingOnNext);
        }
    }

    /**
     * A touch on the canvas area (zoomableLayout). CHOSEN: nothing in the build says what the
     * screen did with it; it is left unconsumed so the layout's own pinch zoom takes it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
