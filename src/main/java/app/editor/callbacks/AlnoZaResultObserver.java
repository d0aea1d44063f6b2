/*
 * Reacts to AlnoZa results posted to LiveData. A success result shows an interstitial through the
 * activity's controller and hands the result to AlnoZaSaveCallback. Any other result shows the
 * generic unknown-error toast.
 */
package app.editor.callbacks;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;

import toast.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

public final class AlnoZaResultObserver implements Observer<Object> {
    public final AlnoZaActivity activity;

    public AlnoZaResultObserver(AlnoZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AlnoZaActivity alnoZaActivity = activity;
        // The cast throws ClassCastException if anything other than an AlnoZaResult is emitted. A
        // null value passes the cast and falls into the error branch, because instanceof is false
        // for null.
        AlnoZaViewModel.AlnoZaResult result = (AlnoZaViewModel.AlnoZaResult) obj;
        AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
        Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
        if (result instanceof AlnoZaViewModel.AlnoZaResult.SuccessResult) {
            // The true flag and callback are passed as given; AlnoZaSaveCallback receives the
            // result for saving.
            alnoZaActivity.getInterstitialController().showInterstitial(alnoZaActivity, true, new AlnoZaSaveCallback(result, alnoZaActivity));
        } else {
            String string = alnoZaActivity.getString(R.string.unknown_error_occurred);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
            ToastUtil.show(alnoZaActivity, string);
        }
    }
}
