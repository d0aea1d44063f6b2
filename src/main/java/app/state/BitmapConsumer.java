package app.state;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;

import app.functional.Consumer;

import elritec.BitmapResult;

import reflect.props.NonNullChecks;

/**
 * Emits a loaded bitmap with its index as a BitmapResult.Success through the owner's one-shot
 * bitmap event.
 */
public final class BitmapConsumer implements Consumer<Bitmap> {
    public final PresenterState owner;
    public final int index;
    public BitmapConsumer(PresenterState owner, int index) {
        this.owner =owner;
        this.index = index;
    }

    @Override
    public void accept(Bitmap t) {
        PresenterState presenterState = owner;
        int imgeObj = index;
        Bitmap imgData = t;
        NonNullChecks.checkNotNullParameter(presenterState, "this$0");
        SingleEventLiveData<BitmapResult> singleEventLiveData = presenterState.bitmapEvent;
        // A null bitmap throws here instead of emitting a Success without an image.
        NonNullChecks.checkNotNullExpression(imgData, "it");
        singleEventLiveData.setEventValue((BitmapResult) new BitmapResult.Success(imgData, imgeObj));
    }
}
