/*
 * Receives a finished bitmap and posts it as a Success event on the owning view model's
 * single-event results stream, tagged with the index given at construction. The index is carried
 * into the event unchanged.
 */
package app.state;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;

import app.functional.Consumer;

import elritec.BitmapResult;

import checks.NonNullChecks;

import elritec.ElriTecViewModel;

public final class BitmapConsumer implements Consumer<Bitmap> {
    public final ElriTecViewModel owner;
    public final int index;
    public BitmapConsumer(ElriTecViewModel owner, int index) {
        this.owner =owner;
        this.index = index;
    }

    @Override
    public void accept(Bitmap t) {
        ElriTecViewModel presenterState = owner;
        int imgeObj = index;
        Bitmap imgData = t;
        NonNullChecks.checkNotNullParameter(presenterState, "this$0");
        SingleEventLiveData<BitmapResult> singleEventLiveData = presenterState.getResults();
        // A null bitmap fails this check, so no Success event with a null image is posted.
        NonNullChecks.checkNotNullExpressionValue(imgData, "it");
        singleEventLiveData.setEventValue((BitmapResult) new BitmapResult.Success(imgData, imgeObj));
    }
}
