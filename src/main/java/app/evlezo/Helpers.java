/*
 * Static helpers shared across the app. They cover ad session state checks; argument and result
 * checks that throw with a message supplied by the caller; mapping a navigation destination or
 * action id to a panel height resource; and screen space calculations. Others read a whole Reader
 * into a string, encode bytes as lowercase hex and shift a 16-byte block. The sizing methods read
 * AppContextHolder.context anew on each use and fail if it is unset. Instances act as a consumer
 * that resets a received Resettable and as a listener that logs failed asset pack syncs.
 */
package app.evlezo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import app.media2.DimensionUtils;
import app.media2.ObjectConsumer;
import app.media2.Resettable;

import binding.AppContextHolder;

import checks.NonNullChecks;

import omid.ImpressionOwner;
import omid.SessionConfiguration;
import omid.TrackedAdSession;

import tasks.FailureListener;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Objects;

import androidx.navigation.NavController;

import timewarp.scan.video.timewarpscan.R;

public final class Helpers implements ObjectConsumer,FailureListener {

    /**
     * Started is checked before finished, so a session that was never started reports "not
     * started" even if it is also finished.
     */
    public static void checkStarted(TrackedAdSession session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        checkNotFinished(session);
    }

    public static void checkNotFinished(TrackedAdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /**
     * Passes only when the session configuration names NATIVE as the impression owner; any other
     * owner throws.
     */
    public static void checkNativeImpression(TrackedAdSession session) {
        SessionConfiguration owner = session.configuration;
        if (!(ImpressionOwner.NATIVE == owner.impressionOwner)) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }
    /**
     * Matches the id against a fixed list of fragment destinations, plus one action id that shares
     * the create palette height, and falls back to navigator_min_height for any unlisted id. The
     * chosen resource is then converted to pixels with the app context.
     */
    public final static int getFragmentDimen(int navDirection ) {
        int height = navDirection == R.id.backgroundFilterFragment ? R.dimen.backgroundFilterSize
        : navDirection == R.id.backgroundCropFragment ? R.dimen.backgroundCropSize
        : navDirection == R.id.backgroundMaskFragment ? R.dimen.backgroundBlackAndWhiteSize
        : navDirection == R.id.backgroundLayerFragment ? R.dimen.backgroundLayerSize
        : navDirection == R.id.backgroundPerspectiveFragment ? R.dimen.backgroundPerspectiveSize
        : navDirection == R.id.backgroundFrameFragment ? R.dimen.backgroundFrameSize
        : navDirection == R.id.textFontsFragment ? R.dimen.textFontSize
        : navDirection == R.id.textResizeFragment ? R.dimen.textReSize
        : navDirection == R.id.textFormatFragment ? R.dimen.textFormatSize
        : navDirection == R.id.textColorPaletteFragment ? R.dimen.textPaletteSize
        : ((navDirection == R.id.createColorPaletteFragment || navDirection == R.id.action_textColorPaletteFragment_to_createColorPaletteFragment) ? 1 : 0) != 0 ? R.dimen.textCreatePaletteSize
        : navDirection == R.id.textCurveFragment ? R.dimen.textCurveSize
        : navDirection == R.id.textColorWordFragment ? R.dimen.textColorWordSize
        : navDirection == R.id.textBackgroundPaddingFragment ? R.dimen.textBackgroundPaddingSize
        : navDirection == R.id.textBackgroundRoundCornerFragment ? R.dimen.textBackgroundRoundCornerSize
        : navDirection == R.id.colorsFragment ? R.dimen.colorSize
        : navDirection == R.id.shadowFragment ? R.dimen.shadowSize
        : navDirection == R.id.neonFragment ? R.dimen.neonSize
        : navDirection == R.id.borderFragment ? R.dimen.borderSize
        : navDirection == R.id.opacityFragment ? R.dimen.opacitySize
        : navDirection == R.id.gradientsFragment ? R.dimen.gradientSize
        : navDirection == R.id.positionFragment ? R.dimen.positionSize
        : navDirection == R.id.emojiFragment ? R.dimen.emojiFeatureSize
        : navDirection == R.id.stickersFragment ? R.dimen.stickerFeatureSize
        : navDirection == R.id.decorationsFragment ? R.dimen.decorationSize
        : navDirection == R.id.textTemplateStyleFragment ? R.dimen.templateStyleSize
        : navDirection == R.id.textTemplateColorsFragment ? R.dimen.templateColorSize
        : navDirection == R.id.featureFragment ? R.dimen.featureSize
        : navDirection == R.id.stickerLayersFragment ? R.dimen.stickerLayerSize
        : R.dimen.navigator_min_height;
        // The context is read only after the resource has been chosen; if throwUninitialized
        // returns instead of throwing, throw null still ends the method with a
        // NullPointerException.
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        return DimensionUtils.getPixelSize(context, height);
    }
    /**
     * Space left for content is the screen height minus the action bar height minus the _170sdp
     * navigator height, for example 2000 - 150 - 400 = 1450 pixels. Nothing clamps the result, so
     * it can be negative.
     */
    public final static int getContentHeight( ) {
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        TypedValue tv = new TypedValue();
        // A theme that does not resolve actionBarSize counts as an action bar of zero height.
        int actionBarHeight = !context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ? 0 : TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        // The holder is read and checked again before each use instead of reusing the first
        // context.
        Context context1 = AppContextHolder.context;
        if (context1 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        int navigatorHeight = DimensionUtils.getPixelSize(context1, R.dimen._170sdp);
        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        int screenHeight = context2.getResources().getDisplayMetrics().heightPixels;
        return screenHeight - actionBarHeight - navigatorHeight;
    }
    /**
     * Like getContentHeight, but subtracts navigator_min_height instead of _170sdp, and also
     * subtracts feature_height, for example 2000 - 150 - 300 - 200 = 1350.
     */
    public final static int getFeatureContentHeight( ) {
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        TypedValue tv = new TypedValue();
        int actionBarHeight = !context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ? 0 : TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        Context context1 = AppContextHolder.context;
        if (context1 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        int navigatorHeight = DimensionUtils.getPixelSize(context1, R.dimen.navigator_min_height);
        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        int featureHeight = DimensionUtils.getPixelSize(context2, R.dimen.feature_height);
        Context context3 = AppContextHolder.context;
        if (context3 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        int screenHeight = context3.getResources().getDisplayMetrics().heightPixels;
        return screenHeight - actionBarHeight - navigatorHeight - featureHeight;
    }
    /**
     * Copies in chunks of 8192 characters until read returns a negative count. The reader is not
     * closed here, and an empty reader yields an empty string.
     */
    public final static String readText( Reader reader) throws IOException {
        StringWriter buffer = new StringWriter();
        char[] charBuffer = new char[8 * 1024];
        int numRead;
        while (true) {
            if (0 <= (numRead = reader.read(charBuffer))) {
                buffer.write(charBuffer, 0, numRead);
            } else {
                break;
            }
        }
        String result = buffer.toString();
        NonNullChecks.checkNotNullValue(result, "buffer.toString()");
       return result;
    }
    /**
     * Each byte becomes two lowercase hex digits, high nibble first; masking with 0xFF maps
     * negative bytes to 128..255, so byte -1 gives "ff" and 10 gives "0a". An empty array gives an
     * empty string.
     */
    public static String toHexString(byte[] val ) {
        int hexStringBufferLength = 2 * val.length;
        StringBuilder buf = new StringBuilder(hexStringBufferLength);
        for (byte b : val) {
            int bi = 0xFF & b;
            buf.append("0123456789abcdef".charAt(bi >> 4));
            buf.append("0123456789abcdef".charAt(bi & 0xf));
        }
        String result = buf.toString()   ;
        return result ;
    }
    /**
     * Shifts the 16-byte block left by one bit, carrying each byte's top bit into the byte before
     * it; if the top bit of k[0] was set, it XORs 0x87 into the last byte. For example, k[0]=0x80
     * with the rest zero gives all zeros except result[15]=0x87, and k[15]=0x01 alone gives
     * result[15]=0x02.
     */
    public static byte[] doubleBlock(byte[] k) {
        if (!(k.length == 16)) {

            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Masking with 0xFE drops the sign-extended high bits produced by doubling a negative
            // byte and clears the low bit for the carry.
            result[i] = (byte) (0xFE & 2 * k[i]);
            if (i < 15) {
                result[i] = (byte) ((1 & (k[i + 1] >> 7)) | result[i]);
            }
        }
        // k[0] >> 7 sign-extends to -1 when the top bit is set and to 0 otherwise, so the mask
        // yields either 0x87 or nothing.
        result[15] ^= (byte)(0x87 & (k[0] >> 7)) ;
        return result;
    }

    /**
     * The class has no instance fields, so both instances behave the same.
     */
    public static final Helpers instance = new Helpers();
    public static final Helpers secondInstance = new Helpers();
    /**
     * Throws IllegalArgumentException rather than NullPointerException, with the caller's message.
     */
    public static void checkNotNull( final Object reference, final String errorMessage  ) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public static void checkNotEmpty( final String string, final String errorMessage  ) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns the value so the check can be used inline; zero fails, so checkPositive(0, "size")
     * throws with "size > 0 required but it was 0".
     */
    public static int checkPositive(int value, String parameterName) {
        if (value <= 0) {
            throw new IllegalArgumentException(parameterName + " > 0 required but it was " + value);
        }
        return value;
    }
    /**
     * On null it throws NullPointerException with a fixed message; otherwise it returns the same
     * object.
     */
    public static Object checkNonNullResult( Object result) {
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Logs at error level under the fixed tag OMIDLIB.
     */
    public static void logError( final String message, final Exception exception  ) {
        Log.e("OMIDLIB", message, exception);
    }
    /**
     * Identical references, including two nulls, are equal, and a null first argument with a
     * non-null second is not; in every other case the first argument's equals decides.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        } else if (a == null) {
            return false;
        }
        return a.equals(b);
    }
    /**
     * An argument that is not a Resettable fails with ClassCastException.
     */
    @Override
    public void accept( final Object syncResult  ) {
        ((Resettable) syncResult).reset();
    }
    /**
     * Only logs the exception's string form on the pack sync logger; nothing is retried.
     */
    @Override
    public void onFailure( final Exception e  ) {
        PackSyncManager.LOGGER.e(String.format("Could not sync active asset packs. %s", e));
    }
    /** Whether the destination {@code destinationId} is on the controller's back stack. */
    public static boolean hasDestination(NavController controller, int destinationId) {
        // Only IllegalArgumentException, which NavController throws when no back stack entry has
        // that id, counts as absent; any other exception propagates.
        try {
            controller.getBackStackEntry(destinationId);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
