package model

/**
 * State of the waterfall scan screen: IDLE shows the controls, SCANNING hides them while a scan
 * runs. [id] is the number the camera helper keeps.
 */
enum class ScanState(val id: Int) { IDLE(0), SCANNING(1) }
