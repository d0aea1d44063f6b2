/*
 * Creates an intensity effect for an effect type and applies a stored intensity before returning
 * it. EnumSupport turns the type into an ordinal, and each ordinal from 0 to 31 selects its own
 * IntensityEffect class, giving 32 choices. The class implements () -> Any, so it can be passed
 * around as a plain function, while invoke narrows the result to IntensityEffect. Each call builds
 * a fresh instance, so effects returned by separate calls hold no state in common.
 */
package app.effect

import enums.EnumSupport
import effects.IntensityEffect
import effects.IntensityEffect00
import effects.IntensityEffect01
import effects.IntensityEffect02
import effects.IntensityEffect03
import effects.IntensityEffect04
import effects.IntensityEffect05
import effects.IntensityEffect06
import effects.IntensityEffect07
import effects.IntensityEffect08
import effects.IntensityEffect09
import effects.IntensityEffect10
import effects.IntensityEffect11
import effects.IntensityEffect12
import effects.IntensityEffect13
import effects.IntensityEffect14
import effects.IntensityEffect15
import effects.IntensityEffect16
import effects.IntensityEffect17
import effects.IntensityEffect18
import effects.IntensityEffect19
import effects.IntensityEffect20
import effects.IntensityEffect21
import effects.IntensityEffect22
import effects.IntensityEffect23
import effects.IntensityEffect24
import effects.IntensityEffect25
import effects.IntensityEffect26
import effects.IntensityEffect27
import effects.IntensityEffect28
import effects.IntensityEffect29
import effects.IntensityEffect30
import effects.IntensityEffect31

/**
 * effectType is the raw type value, not the index. The same intensity goes to every effect this
 * factory builds.
 */
class EffectFilterFactory(
    val effectType: Int,
    val intensity: Int
) : () -> Any {
    override fun invoke(): IntensityEffect {
        // There is one class per ordinal. Any ordinal outside 0 to 31 throws
        // NoWhenBranchMatchedException, so a new effect needs both a class and a branch here.
        val effect = when (EnumSupport.ordinal(effectType)) {
            0 -> IntensityEffect00()
            1 -> IntensityEffect01()
            2 -> IntensityEffect02()
            3 -> IntensityEffect03()
            4 -> IntensityEffect04()
            5 -> IntensityEffect05()
            6 -> IntensityEffect06()
            7 -> IntensityEffect07()
            8 -> IntensityEffect08()
            9 -> IntensityEffect09()
            10 -> IntensityEffect10()
            11 -> IntensityEffect11()
            12 -> IntensityEffect12()
            13 -> IntensityEffect13()
            14 -> IntensityEffect14()
            15 -> IntensityEffect15()
            16 -> IntensityEffect16()
            17 -> IntensityEffect17()
            18 -> IntensityEffect18()
            19 -> IntensityEffect19()
            20 -> IntensityEffect20()
            21 -> IntensityEffect21()
            22 -> IntensityEffect22()
            23 -> IntensityEffect23()
            24 -> IntensityEffect24()
            25 -> IntensityEffect25()
            26 -> IntensityEffect26()
            27 -> IntensityEffect27()
            28 -> IntensityEffect28()
            29 -> IntensityEffect29()
            30 -> IntensityEffect30()
            31 -> IntensityEffect31()
            else -> throw NoWhenBranchMatchedException()
        }
        // Intensity is applied after construction, so every returned effect already carries it.
        // For example, two calls with intensity 70 give two separate effects, and each was given
        // 70.
        effect.applyIntensity(intensity)
        return effect
    }
}
