package app.fonts.ui

import android.content.Context
import app.util.RegionChecker
import ui.items.ExpandableDataItem

/*
 * What the font dialog's handlers read: a row's value (the font file, asset or remote font it shows) and whether
 * the device's region is one where the paywall is not offered.
 */

val ExpandableDataItem<*>.value: Any get() = data

/** The opposite of [RegionChecker.isAvailableInRegion]: a listed country, or API 24 and below. */
fun RegionChecker.isRestrictedRegion(context: Context): Boolean = !isAvailableInRegion(context)
