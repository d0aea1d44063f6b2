/*
 * A single object through which callers reach platform helpers; implementations and current both
 * return the object itself.
 */
package platform

/** What the running platform supports beyond the language: adding a suppressed exception. */
object PlatformSupport {
    @JvmField
    val implementations = this

    /** The implementations in use: this object. */
    val current: PlatformSupport
        get() = this

    /** The default random source: one java.util.Random per thread. */
    fun defaultRandom(): app.random2.RandomSource = app.random2.ThreadLocalRandomSource()

    /**
     * Delegates to Throwable.addSuppressed, which adds exception to cause's suppressed list.
     */
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
