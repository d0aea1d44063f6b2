package catalog

/**
 * Shared mutable lists, one per item kind, held for the whole process.
 */
object ListRegistry {
    val preview: MutableList<*> = mutableListOf<Any>()
    val filter: MutableList<*> = mutableListOf<Any>()
    /** The adjust effects (catalog.EnumItemsLoader fills it once). */
    @JvmField val thirdList = ArrayList<Any>()
}
