/*
 * A (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package app.trending.play

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
