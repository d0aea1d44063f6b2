package app.nativead

/**
 * BaseHolder typed with Any; adds no members of its own.
 */
class NativeAdBaseHolder : holder.BaseHolder<Any>()
