/*
 * A plain HashMap with no locking; its contents last only as long as the process.
 */
package session

/**
 * Values kept for the app process only (the session), not saved: e.g. the manual position screen's step, so a
 * recreated screen shows the last one.
 */
object SessionStore {
    @JvmField
    val sessionValues = HashMap<String, Any>()
}
