package config

/**
 * Texts of the offline prompt (null keeps the layout's own) and how long (ms) its cancel button
 * stays locked.
 */
class DialogConfig(
    val countdownMillis: Long,
    val title: String? = null,
    val message: String? = null,
)
