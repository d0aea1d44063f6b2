package ads

/**
 * Colours (hex strings) and corner radius (px) of a banner slot and its placeholders.
 */
class AdStyle(
    val backgroundColor: String,
    val accentColor: String,
    val radius: Int,
)
