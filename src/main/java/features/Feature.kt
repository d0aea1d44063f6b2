package features

/**
 * The scan effects the picker offers. The caller routes by ordinal: 0 and 1 open the camera scan
 * (ScanFragment) with the feature, 2 the waterfall scan.
 */
enum class Feature { SCAN, SCAN_EFFECT, WATERFALL }
