/*
 * A bound property reference whose get recomputes the receiver's simple class name on every call
 * through ClassNameUtils. The tag therefore follows the receiver's runtime class.
 */
package logging;

import reflect.props.BoundPropertyReference0Impl;
import util.ClassNameUtils;

/** Log tags taken from the class of the tagged object. */
public final class TagProvider {
    private TagProvider() {
    }

    /** The bound property reference receiver::classSimpleName. */
    public static final class ClassSimpleNameReference extends BoundPropertyReference0Impl {
        public ClassSimpleNameReference(Object receiver) {
            super(receiver);
        }

        @Override
        public Object get() {
            return ClassNameUtils.getClassSimpleName(getBoundReceiver());
        }
    }
}
