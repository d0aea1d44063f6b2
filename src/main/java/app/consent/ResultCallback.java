package app.consent;

import java.util.ArrayList;

public final class ResultCallback implements lc.b_2.a_2 {
    public final ConsentManager owner;
    public final kq.l callback;

    /** Reports the result to the caller and to every registered listener. */
@Override
    public final void a(lc.e_2 error) {
        ConsentManager owner = this.owner;
        kq.l callback = this.callback;
        if (callback != null) {
            callback.invoke(error == null);
        }
        boolean canRequestAds = owner.canRequestAds();
        for (kq.l listener : (ArrayList<kq.l>) owner.listeners) {
            listener.invoke(canRequestAds);
        }
        // Loads the form only when no load is already in progress, avoiding a duplicate request.
        if (!owner.formLoading) {
            owner.loadConsentForm(null);
        }
    }

    public ResultCallback(kq.l callback, ConsentManager owner){
        this.callback = callback;
        this.owner = owner;
    }
}
