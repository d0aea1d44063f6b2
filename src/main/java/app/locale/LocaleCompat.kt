/*
 * Reads a configuration's primary locale: the first entry of locales on API 24 and up, otherwise
 * the older locale field.
 */
package app.locale

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

internal fun isAtLeastVersion(version: Int) = Build.VERSION.SDK_INT >= version

internal fun Configuration.getLocaleCompat(): Locale =
    if (isAtLeastVersion(Build.VERSION_CODES.N)) locales[0]
    else locale
