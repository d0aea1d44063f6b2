/*
 * RxJava consumer that publishes each emitted Bitmap through its BackgroundViewModel's
 * backgroundState as an ImageEffect carrying a BlurFilter with the scale captured at construction.
 * Unlike BitmapConsumer, it leaves the view model's bitmap field untouched.
 */
package app.background;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.functions.Consumer;

import checks.NonNullChecks;

public final class BitmapScaleConsumer implements Consumer {
    public final BackgroundViewModel owner;
    /**
     * Blur amount is fixed per consumer instance, so a different value needs a new consumer.
     */
    public final float scale;

    public BitmapScaleConsumer(BackgroundViewModel backgroundViewModel, float f) {
        this.owner = backgroundViewModel;
        this.scale = f;
    }

    @Override
    public final void accept(Object obj) {
        BackgroundViewModel this$0 = this.owner;
        float scale = this.scale;
        Bitmap it = (Bitmap) obj;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        LiveData liveData = this$0.backgroundState;
        NonNullChecks.checkValueNotNull(it, "it");
        // setValue must run on the main thread, so the stream has to deliver there.
        this$0.backgroundState.setValue(new ElriTecEffect.ImageEffect(it, new ElriTecEffect.ImageEffect.ImageFilter.BlurFilter(scale)));
    }
}
