/*
 * Holds process-wide counters and timestamps as mutable statics, plus stateless helpers for audio
 * frame metadata, store links, layout sizing and ad gating. shouldAllow reads the timestamps and
 * spamCount, and isThresholdReached sums the event counters against the tracker's limit. Nothing
 * in this class writes those statics, so callers must keep them current. The single instance acts
 * as a config supplier by reading the current feature flag value.
 */
package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import ads2.AdsFacade;
import app.listeners.ViewSubscriber;
import lo.Single;
import kotlin.jvm.internal.Intrinsics;
import un.AdRequestConfig;
import un.FrequencyLimit;

import la.FeatureFlags;
import la.FeatureFlagValues;

import qa.ConfigSupplier;
import qa.FlagValues;
import qa.FlagHolder;

import timewarp.scan.video.timewarpscan.R;

public final class MediaUrl implements h5.InstanceProvider, ConfigSupplier {
    /**
     * Summed by isThresholdReached together with loadCount, impressionCount and failureCount.
     */
    public static int clickCount = 0;
    /**
     * Compared against the now argument in shouldAllow, so it must use the same time unit as that
     * argument.
     */
    public static long lastAdInteractionTime = 0;
    public static long lastEventTime = 0;
    public static long lastInteractionTime = 0;
    public static long lastSecondaryEventTime = 0;
    public static long lastTertiaryEventTime = 0;
    public static int loadCount = 0;
    public static int spamCount = 0;
    public static final int[] selectionAttrs = {
            R.attr.alignSuggestionLineColor, R.attr.rotationSuggestionLineColor, R.attr.selectedStickerBorderBackgroundColor,
            R.attr.selectedStickerBorderColor, R.attr.selectedStickerBorderWidth, R.attr.showBorder, R.attr.showIcons
    };
    public static final MediaUrl instance = new MediaUrl();
    public static int impressionCount = 0;
    public static int failureCount = 0;

    /**
     * Returns the raw frame followed by two 8-byte native-order longs: its timestamp in
     * nanoseconds and a fixed 80,000,000 ns duration. The array must be at least 12 bytes long.
     */
    public static List buildFrameList(byte[] frame_data) {
        // Little-endian sample count at bytes 10-11, converted to nanoseconds at 48 kHz.
        int pts = (frame_data[10] & 0xff) | ((frame_data[11] & 0xff) << 8);
        // Example: bytes 10-11 of 0xE0, 0x01 give 480 samples, and 1e9 * 480 / 48000 = 10,000,000
        // ns. Multiplying before dividing keeps precision, and even the 16-bit maximum fits in a
        // long.
        long pts_ns = ((1_000_000_000L * pts) / 48_000L);
        ArrayList result = new ArrayList(3);
        result.add(frame_data);
        result.add(longToBytes(pts_ns));
        result.add(longToBytes(80_000_000L));
        return result;
    }

    /**
     * Tries the market scheme first and, if starting it throws, retries with the web store URL.
     * That fallback intent carries no extra flags, and its own failure is not caught.
     */
    public static final void openMarketPage(final Context context, final String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName)));
        intent.addFlags(1476395008);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", packageName))));
        }
    }

    // Returns true while the spam limit is not reached and any of the tracked events is still inside its interval.
    public static final boolean shouldAllow(long now, AdRequestConfig adRequestConfig) {
        Intrinsics.checkNotNullParameter(adRequestConfig, "spamConfig");
        // Example: with shortInterval 1000, longInterval 5000 and now 10000, a lastInteractionTime
        // of 9500 fails the first check, so the result is true. If all four stamps are older than
        // their intervals, the result is false, and once spamCount reaches maxSpamCount it is
        // false regardless.
        if (spamCount < adRequestConfig.maxSpamCount) {
            long shortInterval = adRequestConfig.shortInterval;
            if (now - lastInteractionTime >= shortInterval && now - lastAdInteractionTime >= shortInterval) {
                long longInterval = adRequestConfig.longInterval;
                if (now - lastEventTime >= longInterval && now - lastSecondaryEventTime >= longInterval) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean isThresholdReached() {
        AdsFacade ads = AdsFacade.instance;
        FrequencyLimit limit = AdsFacade.statsTracker;
        // A disabled limit always yields false. With threshold 5 and impressions 2, clicks 1,
        // loads 1 and failures 1, the sum is 5, so the result is true.
        return limit.enabled && (impressionCount + clickCount) + loadCount + failureCount >= limit.threshold;
    }

    public static final Single createViewBinding(View view) {
        ViewSubscriber subscriber = new ViewSubscriber(view);
        return new uo.ViewSingle(subscriber);
    }

    /**
     * Integer.MAX_VALUE for either dimension leaves that dimension as it is. A view without layout
     * params is untouched, and requestLayout runs only when a value really changed, so repeating
     * the same size triggers no layout pass.
     */
    public static final void setLayoutSize(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        boolean changed = false;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            if (width != Integer.MAX_VALUE && layoutParams.width != width) {
                layoutParams.width = width;
                changed = true;
            }
            if (!(height == Integer.MAX_VALUE || layoutParams.height == height)) {
                layoutParams.height = height;
                changed = true;
            }
        }
        if (changed) {
            view.requestLayout();
        }
    }

    @Override
    public Object getConfig() {
        FlagValues flagValues = FlagHolder.values;
        return ((FeatureFlagValues) FeatureFlags.instance.supplier.get()).value();
    }

    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Byte order follows the device, so the bytes only decode correctly for readers using the
        // same native order.
        buffer.order(ByteOrder.nativeOrder());
        buffer.putLong(x);
        return buffer.array();
    }
}
