/*
 * Immutable record of one permission's name, grant result and rationale flag.
 */
package permissions

data class PermissionState(val name: String, val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean) {
    override fun toString(): String {
        // Renders e.g. Permission{name='x', granted=true,
        // shouldShowRequestPermissionRationale=false}.
        return "Permission{" +
                "name='" + name + '\''.toString() +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}'.toString()
    }
}
