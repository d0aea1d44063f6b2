/*
 * LiveData observer chosen by kind: 0 loads the frame category list into BackgroundFrameFragment's
 * adapter, and any other kind shows a new brush size on AlnoZaActivity's BrushSizeView. The brush
 * branch marks the size as showing, redraws the view, and schedules a 300 ms timer whose consumer
 * runs on the UI scheduler. Each new size clears the view's disposables before adding its own
 * timer.
 */
package app.background.frame;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;

import ui.items.FrameCategoryItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scene.Schedulers;

import io.reactivex.rxjava3.core.Single;

import checks.NonNullChecks;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import app.ui.callbacks.EffectConsumer;

import io.reactivex.rxjava3.internal.functions.Functions;

import timewarp.scan.video.timewarpscan.R;

import adapter2.ItemAdapter;

public final class ViewStateObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                BackgroundFrameFragment f = (BackgroundFrameFragment) this.target;
                List items = (List) o;
                int i = BackgroundFrameFragment.defaultPage;
                NonNullChecks.checkParameter(f, "this$0");
                ItemAdapter<FrameCategoryItem> adapter = f.getAdapter();
                NonNullChecks.checkValue(items, "it");
                // Each emission hands the full emitted list to setItems.
                adapter.setItems(items);
                break;
            default:
                AlnoZaActivity this$0 = (AlnoZaActivity) this.target;
                Float brushSize = (Float) o;
                AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
                NonNullChecks.checkParameter(this$0, "this$0");
                BrushSizeView brushSizeView = (BrushSizeView) this$0.findCachedViewById(R.id.brushSizeView);
                NonNullChecks.checkValue(brushSize, "brushSize");
                brushSizeView.brushSize = brushSize;
                // showingSize is set before invalidate, so the redraw reflects the new state.
                brushSizeView.showingSize = true;
                brushSizeView.invalidate();
                // Clearing first disposes the timer from a previous size change; sizes set at 0 ms
                // and 200 ms leave only one timer, which fires at 500 ms.
                brushSizeView.disposables.clear();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // After 300 ms, the consumer runs on the scheduler with the view
                Single source = Single.timer(300L, unit).observeOn(Schedulers.INSTANCE.ui());
                EffectConsumer consumer = new EffectConsumer(brushSizeView, 2);
                // Errors go to Functions.ON_ERROR_MISSING, RxJava's default, which hands them to
                // RxJavaPlugins instead of to a local handler.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, Functions.ON_ERROR_MISSING);
                source.subscribe(observer);
                // Kept in disposables so that the next size change, or any clear of disposables,
                // can cancel it.
                brushSizeView.disposables.add(observer);
                break;
        }
    }

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
