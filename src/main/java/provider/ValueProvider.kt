/*
 * The value may be null, as the return type allows.
 */
package provider

/** Gives a value each time it is asked. */
interface ValueProvider {
    fun provideValue(): Any?
}
