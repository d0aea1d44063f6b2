/*
 * Export formats with display name, file extension and MIME type.
 */
package app.editor

enum class ImageFormat(
    val formatName: String,
    val extension: String,
    val mimeType: String,
) {
    PNG("PNG", "png", "image/png"),
    JPEG("JPEG", "jpg", "image/jpeg");
}
