/*
 * Wraps one untyped target and casts it per callback: to an AdManager when building a banner, to
 * an AdSlot when a load result arrives or the ad closes, and to a NativeAdTarget when a callback
 * target's listener is bound. The caller must pass a target of the type that the called methods
 * expect. The no-argument constructor creates a HashSet target, which SetDescription reads as a
 * set under that set's monitor.
 */
package app.component;

import app.media2.AdCallbackTarget;
import app.media2.AdCloseable;
import app.media2.AdConfigs;
import app.media2.AdLifecycle;
import app.media2.AdListener;
import app.media2.AdResult;
import app.media2.AdSlot;
import app.media2.AdView;
import app.media2.ConstantsHolder;
import app.media2.NativeAdTarget;

import manager.AdManager;

import settings.Ads;

import java.util.HashSet;

public final class AdHolder implements AdListener, AdLifecycle, AdCloseable {
    public static volatile AdHolder instance;
    public final Object target;

    public AdHolder() {
        this.target = new HashSet();
    }

    public AdHolder(Object obj) {
        this.target = obj;
    }

    @Override
    public AdView getBanner() {
        AdManager adManager = (AdManager) this.target;
        return adManager.createRequest(adManager.config, null, "BANNER", null, null).build();
    }

    @Override
    public void onAdLoaded(Object object) {
        AdSlot adSlot = (AdSlot) this.target;
        synchronized (adSlot) {
            // The result is stored, and optionally tagged with the slot's source, before onReady
            // runs. All of this happens while holding the slot lock that onAdClosed also takes.
            adSlot.result = (AdResult) object;
            if (((Boolean) Ads.instance.flags.get(AdConfigs.PROPAGATE_SOURCE)).booleanValue()) {
                ((AdResult) object).details.source = adSlot.source;
            }
            adSlot.result.onReady();
        }
    }

    @Override
    public void onAdClosed() {
        synchronized (((AdSlot) this.target)) {
            ((AdSlot) this.target).result = null;
        }
    }

    @Override
    public void bindTarget(Object obj) {
        NativeAdTarget nativeAdTarget = (NativeAdTarget) this.target;
        AdCallbackTarget adCallbackTarget = (AdCallbackTarget) obj;
        int i = ConstantsHolder.ID;
        adCallbackTarget.setListener(nativeAdTarget.listener);
    }
}
