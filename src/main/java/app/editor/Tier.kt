/*
 * Three access tiers, each mapped to a lowercase string key.
 */
package app.editor

enum class Tier(
    val key: String,
) {
    FREE("free"),
    ADS("ads"),
    PREMIUM("premium");
}
