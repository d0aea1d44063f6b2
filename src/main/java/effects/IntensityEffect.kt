package effects

import app.shader.Effect
import cd.FilterFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * One of the editor's 32 glitch effects (its type counted from 1, the order of ColorResolver's names) as a
 * filter: the glitch filter that [FilterFactory] builds for that type, its strength set by [applyIntensity].
 * IntensityEffect00..31 are the effects of types 1..32.
 */
abstract class IntensityEffect(type: Int) : GPUImageFilterGroup(), Effect {

    private val effect = FilterFactory.glitchFilter(type)

    init {
        addFilter(effect)
    }

    /** Sets the strength from the slider's 0..100 (the effects that have none ignore it). */
    fun applyIntensity(intensity: Int) = onProgress(intensity.toFloat())

    /** The strength slider's value (0..100), passed to the glitch filter when it has a strength. */
    override fun onProgress(value: Float) {
        (effect as? Effect)?.onProgress(value)
    }
}

class IntensityEffect00 : IntensityEffect(1)

class IntensityEffect01 : IntensityEffect(2)

class IntensityEffect02 : IntensityEffect(3)

class IntensityEffect03 : IntensityEffect(4)

class IntensityEffect04 : IntensityEffect(5)

class IntensityEffect05 : IntensityEffect(6)

class IntensityEffect06 : IntensityEffect(7)

class IntensityEffect07 : IntensityEffect(8)

class IntensityEffect08 : IntensityEffect(9)

class IntensityEffect09 : IntensityEffect(10)

class IntensityEffect10 : IntensityEffect(11)

class IntensityEffect11 : IntensityEffect(12)

class IntensityEffect12 : IntensityEffect(13)

class IntensityEffect13 : IntensityEffect(14)

class IntensityEffect14 : IntensityEffect(15)

class IntensityEffect15 : IntensityEffect(16)

class IntensityEffect16 : IntensityEffect(17)

class IntensityEffect17 : IntensityEffect(18)

class IntensityEffect18 : IntensityEffect(19)

class IntensityEffect19 : IntensityEffect(20)

class IntensityEffect20 : IntensityEffect(21)

class IntensityEffect21 : IntensityEffect(22)

class IntensityEffect22 : IntensityEffect(23)

class IntensityEffect23 : IntensityEffect(24)

class IntensityEffect24 : IntensityEffect(25)

class IntensityEffect25 : IntensityEffect(26)

class IntensityEffect26 : IntensityEffect(27)

class IntensityEffect27 : IntensityEffect(28)

class IntensityEffect28 : IntensityEffect(29)

class IntensityEffect29 : IntensityEffect(30)

class IntensityEffect30 : IntensityEffect(31)

class IntensityEffect31 : IntensityEffect(32)
