package app.camera2

/**
 * Enum helper for kinds kept as 1-based codes (such as the native ad type, 1 medium, 2 small).
 */
object EnumOrdinals {
    /** The 0-based ordinal of the constant the code stands for. */
    @JvmStatic
    fun ordinalOf(code: Int): Int = code - 1
}
