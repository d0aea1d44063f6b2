package adids

/**
 * Ad unit ids of one placement, tried in order.
 */
class AdIdList(admob: List<String>) {
    /** The admob ids, in order. */
    val ids: List<String> = admob
}
