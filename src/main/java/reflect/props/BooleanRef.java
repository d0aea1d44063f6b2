/*
 * Mutable boolean holder whose toString prints the current value.
 */
package reflect.props;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
