/*
 * Each kind pairs an extension, written without a dot, with its MIME type.
 */
package scan

/**
 * Kind of a capture on its way to the media store: a photo (IMAGE, JPEG) or a video (ANIMATION,
 * MP4), with the file extension and MIME type it is saved under.
 */
enum class MediaType(val extension: String, val mimeType: String) {
    IMAGE("jpg", "image/jpeg"),
    ANIMATION("mp4", "video/mp4")
}
