/*
 * Mutable reference holder; toString prints the value, or "null" when unset.
 */
package reflect.props;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
