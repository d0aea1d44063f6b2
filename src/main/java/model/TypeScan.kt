package model

/**
 * Which saved scans the folder shows: the camera (video) scans or the photo scans.
 */
enum class TypeScan { CAMERA, PHOTO }
