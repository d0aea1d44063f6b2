/*
 * Declares one callback that takes a progress value as a float.
 */
package app.shader

internal interface Effect {
    fun onProgress(value: Float)
}
