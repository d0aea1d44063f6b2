/*
 * Adapts any no-argument function into an object of function type; invoking it just calls that
 * function.
 */
package ads2

class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
