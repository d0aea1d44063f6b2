/*
 * Colour filters travel as plain ints from 1 to COUNT; a name made by e reads back through h,
 * which rejects anything outside that range, while labels and keys are built from any int without
 * a range check.
 */
package androidx.appcompat.widget

/**
 * The app's helper that the shrinker moved into this package. Mostly the helpers of the editor's
 * colour-filter enum, which R8 replaced by the ints 1..[COUNT] (the order ContextFilterFactory
 * builds them in: LUT assets, preset LUTs, shader filters). The enum's constant names and LUT asset
 * files are not in the project, so the filters are named by number here: name FILTER_n, key and
 * filter id "filter_n", label "Filter n". Names and keys stay consistent both ways (a parcel
 * written with [e] reads back with [h]).
 */
object v0 {
    /** The number of colour filters. */
    const val COUNT = 39

    /**
     * e and h share this prefix, so changing it also changes what h accepts; names written earlier
     * under the old prefix would then throw in h.
     */
    private const val NAME_PREFIX = "FILTER_"

    /** Every filter, in order (the enum's values()). */
    @JvmStatic
    fun a(): IntArray = IntArray(COUNT) { it + 1 }

    /** The filter's label in the filter list. */
    @JvmStatic
    fun b(type: Int): String = "Filter $type"

    /** The filter's key: its id in background effects and the cache keys of its previews. */
    @JvmStatic
    fun c(type: Int): String = "filter_$type"

    /** The filter constant's name (the enum's name()). */
    @JvmStatic
    fun e(type: Int): String {
        // Example: e(7) gives FILTER_7, while e(0) or e(40) throws IllegalArgumentException.
        require(type in 1..COUNT) { "No filter $type" }
        return NAME_PREFIX + type
    }

    /** The enum's toString(): its name. */
    @JvmStatic
    fun g(type: Int): String = e(type)

    /** The filter with [name] (the enum's valueOf()); an unknown name throws. */
    @JvmStatic
    fun h(name: String?): Int {
        // A null name throws IllegalArgumentException, not a NullPointerException.
        requireNotNull(name) { "Name is null" }
        // toIntOrNull yields null for text such as FILTER_x, so the check below rejects it rather
        // than letting a NumberFormatException escape.
        val type = name.removePrefix(NAME_PREFIX).toIntOrNull()
        // The prefix test matters because removePrefix leaves a name without the prefix unchanged,
        // so a bare "7" would otherwise parse as filter 7.
        require(name.startsWith(NAME_PREFIX) && type != null && type in 1..COUNT) { "No filter constant $name" }
        return type
    }

    /** A log line under way: [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun d(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
