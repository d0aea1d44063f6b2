/*
 * An activity base whose onDestroy only calls the parent and cannot be overridden further.
 */
package app.dialog2

open class ScopedFragment(layoutId: Int = 0) : InjectableActivity(layoutId) {
    final override fun onDestroy() {
        super.onDestroy()

    }
}
