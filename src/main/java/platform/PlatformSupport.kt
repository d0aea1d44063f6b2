package platform

/** What the running platform supports beyond the language: adding a suppressed exception. */
object PlatformSupport {
    @JvmField
    val implementations = this

    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
