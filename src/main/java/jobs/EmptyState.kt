/*
 * Holds one activity flag; toString prints Empty{Active} or Empty{New}.
 */
package jobs

/** The state of a job that has no handlers yet: only whether it is active. */
class EmptyState(@JvmField val isActive: Boolean) {
    override fun toString() = "Empty{${if (isActive) "Active" else "New"}}"
}
