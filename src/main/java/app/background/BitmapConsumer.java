/*
 * RxJava consumer that stores an emitted Bitmap as its BackgroundViewModel's current bitmap, then
 * publishes it through backgroundState as an ImageEffect with no filter.
 */
package app.background;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.functions.Consumer;

import checks.NonNullChecks;

public final class BitmapConsumer implements Consumer {
    public final BackgroundViewModel owner;

    public BitmapConsumer(BackgroundViewModel backgroundViewModel) {
        this.owner = backgroundViewModel;
    }

    @Override
    public final void accept(Object obj) {
        BackgroundViewModel this$0 = this.owner;
        Bitmap it = (Bitmap) obj;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        // The field is assigned before setValue, so observers run by setValue already see the new
        // bitmap there.
        this$0.bitmap = it;
        LiveData liveData = this$0.backgroundState;
        NonNullChecks.checkValueNotNull(it, "it");
        // A null filter marks the image as unfiltered. setValue must run on the main thread, so
        // the emitting stream has to deliver there.
        this$0.backgroundState.setValue(new ElriTecEffect.ImageEffect(it, null));
    }
}
