/*
 * Mutable long holder whose toString prints the current value.
 */
package reflect.props;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
