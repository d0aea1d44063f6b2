/*
 * Plays two unrelated roles, depending on which interface is called. As a consent-info success
 * listener, it marks the ConsentManager held in owner as updated, stores the current consent
 * status in that manager's preferences, then forwards to the listener held in callback. As a
 * listener-set event, it passes owner and callback to the analytics collector as an event time and
 * player commands. The constructor arguments must match the role that will be called, or the casts
 * fail.
 */
package com.applovin.exoplayer2.callbacks;

import android.content.SharedPreferences;

import com.applovin.exoplayer2.Player;
import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.ump.ConsentInformation;

import app.consent.ConsentManager;

public final class ConsentStatusCallback implements ListenerSet.Event, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object owner;
    public final Object callback;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) owner;
        ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.callback;
        // The flags are reset before the status is stored and before the wrapped listener runs, so
        // that listener already sees the manager in the Updated state.
        consentManager.updateInProgress = false;
        consentManager.state = ConsentManager.State.Updated.INSTANCE;
        SharedPreferences.Editor editor = consentManager.getPreferences().edit();
        ConsentInformation consentInformation = consentManager.getConsentInformation();
        int consentStatus = consentInformation.getConsentStatus();
        // Known statuses 0..3 are stored as is; any other value is read again
        editor.putInt("tcf_last_consent_status", consentStatus != 0 ? consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? consentInformation.getConsentStatus() : 3 : 2 : 1 : 0).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public ConsentStatusCallback(Object owner, Object callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.notifyAvailableCommandsChanged((AnalyticsListener.EventTime) owner, (Player.Commands) callback, (AnalyticsListener) listener);
    }
}
