/*
 * Unbound one-argument property reference that reads the value by calling the reflected getter
 * with the receiver supplied at call time.
 */
package reflect.props;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public final class PropertyGetterReference1 extends PropertyReference1 {
    public PropertyGetterReference1(KDeclarationContainer container, String name, String signature) {
        // Flags become 1 (top level) when the container is not a KClass, such as a package, and 0
        // for a class.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
    }

    @Override
    public final Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
