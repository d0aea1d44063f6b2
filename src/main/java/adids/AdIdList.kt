package adids

/**
 * Ad unit ids of one placement, tried in order.
 */
class AdIdList(val ids: List<String>)
