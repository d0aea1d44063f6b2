/*
 * Holds the product id lists that define premium and answers whether any id in a given list is a
 * premium one.
 */
package app.purchase

object PremiumProducts {

    val premiumProductIds: List<String> = listOf("timewarp.scan.video.timewarpscan.onetime.premium")

    val defaultSku: List<String> = emptyList()

    /**
     * This refers to the same list as defaultSku.
     */
    val defaultSkuType: List<String> = defaultSku

    /**
     * Returns true at the first premium id found; an empty list gives false.
     */
    fun containsPremium(productIds: List<String>): Boolean {
        if (productIds.isNotEmpty()) {
            for (item in productIds) {
                if (premiumProductIds.contains(item)) {
                    return true
                }
            }
        }
        return false
    }
}
