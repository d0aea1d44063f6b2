/*
 * Immutable bundle of an action id, optional data and two boolean flags.
 */
package app.feature.items

import android.os.Bundle

data class FeatureProvider(val action: Int, val data: Bundle?, val clearBackStack: Boolean, val refreshDataIfExists: Boolean)
