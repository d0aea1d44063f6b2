/*
 * Reads JVM system properties as strings, booleans, and range-checked ints or longs. Chooses and
 * caches a browser package that offers a Custom Tabs service. Splits milliseconds into hour,
 * minute and second parts. Through the factory interfaces it implements, the class also serves as
 * a KeyAgreement lookup and as a source of the media extractor set. The int, clamped and long
 * readers all route through readSystemPropertyLong, which reads through getSystemProperty. The
 * chosen Custom Tabs package lives in the static cachedPackage field shared by every caller.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyAgreement;

import reflect.props.NonNullChecks;
import platform.SystemPropsInit;
import text.StringNumbers;

/**
 * App-level helpers: system properties, Chrome Custom Tabs lookup, formatting.
 */
public final class AppUtils implements EngineFactory, ExtractorFactory, AdCloseable {

    static public String cachedPackage = null;

    static public final AppUtils INSTANCE = new AppUtils();

    public static final String formatDuration(long millis) {
        // Adding 500 rounds to the nearest second: 3,725,400 ms becomes 3725 s, which is 1 hour, 2
        // minutes and 5 seconds, while 1,499 ms rounds down to 1 s.
        long totalSeconds = (millis + (long) 500) / (long) 1000;
        long seconds = totalSeconds % ((long) 60);
        long minutes = (totalSeconds / ((long) 60)) % ((long) 60);
        String format = String.format("", Arrays.copyOf(new Object[]{Long.valueOf(totalSeconds / ((long) 3600)), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        NonNullChecks.checkExpressionNotNull(format, "format(format, *args)");
        return format;
    }

    public static final long readSystemPropertyLong(String name, long defaultValue, long min, long max) {
        long value;
        String systemProperty = getSystemProperty(name);
        // An absent property returns defaultValue without the range check, so a default outside
        // min..max is still returned as is.
        if (systemProperty != null) {
            Long parsed = StringNumbers.toLongOrNull(systemProperty);
            if (parsed != null) {
                value = parsed.longValue();
            } else {
                // A value that does not parse as a long throws IllegalStateException rather than
                // falling back to the default.
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
        } else {
            return defaultValue;
        }
        // Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass while 0 or 11
        // throw.
        if ((min <= value && value <= max ? 1 : 0) != 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("System property '");
        sb.append(name);
        sb.append("' should be in range ");
        sb.append(min);
        com.applovin.exoplayer2.b.j0_2.d(sb, "..", max, ", but is '");
        sb.append(value);
        sb.append('\'');
        throw new IllegalStateException(sb.toString().toString());
    }

    static public final String getSystemProperty(String name) {
        int initValue = SystemPropsInit.value;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
        }
        return value;
    }

    static public String getCustomTabsPackage(Context context) {
        // Only a non-null result is reused. When no package qualifies, the full lookup repeats on
        // every call.
        String cached = cachedPackage;
        if (cached != null) {
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultActivity = packageManager.resolveActivity(intent, 0);
        String defaultPackage = defaultActivity != null ? defaultActivity.activityInfo.packageName : null;
        // Candidates are all activities that can view a web URL. A package counts only if it also
        // resolves the Custom Tabs service action.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ArrayList supportingPackages = new ArrayList();
        for (ResolveInfo resolveInfo : activities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supportingPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        if (supportingPackages.isEmpty()) {
            cachedPackage = null;
        } else if (supportingPackages.size() == 1) {
            cachedPackage = (String) supportingPackages.get(0);
        } else if (!TextUtils.isEmpty(defaultPackage) && !hasSpecializedHandlerIntents(context, intent) && supportingPackages.contains(defaultPackage)) {
            cachedPackage = defaultPackage;
        } else if (supportingPackages.contains("com.android.chrome")) {
            cachedPackage = "com.android.chrome";
        } else if (supportingPackages.contains("com.chrome.beta")) {
            cachedPackage = "com.chrome.beta";
        } else if (supportingPackages.contains("com.chrome.dev")) {
            cachedPackage = "com.chrome.dev";
        } else if (supportingPackages.contains("com.google.android.apps.chrome")) {
            cachedPackage = "com.google.android.apps.chrome";
        }
        String result = cachedPackage;
        return result;
    }

    static private boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            // Only handlers whose resolved filter declares both data authorities and data paths
            // count as specialized. These are apps claiming particular sites rather than any web
            // URL.
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
            if (handlers != null && handlers.size() != 0) {
                for (ResolveInfo resolveInfo : handlers) {
                    IntentFilter intentFilter = resolveInfo.filter;
                    if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && resolveInfo.activityInfo != null) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // A RuntimeException from the package manager is logged and reported as no specialized
            // handlers.
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }
        return false;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        // A null provider uses the default provider search of KeyAgreement.getInstance.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map map) {
        int defaultFlags = ExtractorRegistry.defaultFlags;
        int mode = PlaybackSettings.mode;
        // Each call builds a new array with the same three extractors in a fixed order. The uri
        // and map are not consulted.
        return new MediaExtractor[]{new ContainerExtractor(), new StreamExtractor(), new TrackExtractor()};
    }

    static public final int getSystemPropertyInt(String name, int defaultValue, int min, int max) {
        // The narrowing cast cannot lose data: the result is either the int default or a value
        // already checked to lie within the int bounds min..max.
        return (int) readSystemPropertyLong(name, (long) defaultValue, (long) min, (long) max);
    }

    static public final boolean getSystemPropertyBoolean(String name, boolean defaultValue) {
        String systemProperty = getSystemProperty(name);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other set
        // value, such as "1", gives false.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    static public int getSystemPropertyIntClamped(String name, int defaultValue, int min, int max, int metadataFlag) {
        // Bit 4 of metadataFlag replaces the lower bound with 1, and bit 8 replaces the upper
        // bound with Integer.MAX_VALUE. A flag of 12 sets both, giving the range
        // 1..Integer.MAX_VALUE.
        return getSystemPropertyInt(name, defaultValue, (metadataFlag & 4) != 0 ? 1 : min, (metadataFlag & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public void accept(Object obj) {
        EventPayload payload = (EventPayload) obj;
    }

    static public long getSystemPropertyLong(String name, long defaultValue) {
        // The range starts at 1, so a set value of zero or less throws instead of returning the
        // default.
        return readSystemPropertyLong(name, defaultValue, 1, Long.MAX_VALUE);
    }
}
