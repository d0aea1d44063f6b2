package app.media

/**
 * Kind of a saved scan: a photo made with the camera scan (CAMERA) or a video (VIDEO).
 */
enum class MediaType { CAMERA, VIDEO }
