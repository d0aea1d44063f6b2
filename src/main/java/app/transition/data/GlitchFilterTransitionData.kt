/*
 * Wraps one EffectGlitch filter in a Parcelable data class.
 */
package app.transition.data

import android.os.Parcelable
import app.model.Effect.EffectGlitch
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlitchFilterTransitionData(val filter: EffectGlitch) : Parcelable
