/*
 * Base for property references with two receivers; it adds no members of its own.
 */
package reflect.props;

import kotlin.reflect.KProperty2;

public abstract class PropertyReference2 extends PropertyReference implements KProperty2 {
}
