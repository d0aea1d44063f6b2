package catalog

import effects.EffectSource

/**
 * Holds one EffectSource, built only on first access.
 */
object EffectSourceHolder {

    val effectSource: Lazy<EffectSource> = lazy { EffectSource() }

}
