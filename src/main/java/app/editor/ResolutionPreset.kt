/*
 * Output height presets in pixels with labels; AUTO holds -1 instead of a real height.
 */
package app.editor

enum class ResolutionPreset(
    val height: Int,
    val label: String,
) {
    AUTO(-1, "Auto (Device Screen)"),
    FULL_HD(1920, "Full HD (1920px)"),
    HD(1080, "HD (1080px)"),
    HQ(720, "HQ (720px)"),
    SD(480, "SD (480px)");
}
