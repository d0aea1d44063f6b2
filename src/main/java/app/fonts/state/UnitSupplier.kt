/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package app.fonts.state

internal object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
