package model

/**
 * What a waterfall scan produces: a photo or a video.
 */
enum class MediaType { PHOTO, VIDEO }
