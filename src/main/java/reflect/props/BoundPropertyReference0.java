/*
 * Zero-argument property reference bound to a receiver and fixed to the classSimpleName property
 * declared in ClassNameUtils. Its getter and delegate come from the reflected property built by
 * Reflection.factory.property0.
 */
package reflect.props;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

import logging.TagProvider;
import util.ClassNameUtils;

public abstract class BoundPropertyReference0 extends PropertyReference implements KProperty0 {
    public BoundPropertyReference0(Object receiver) {
        // A flags value of 1 sets the top-level bit, which PropertyReference passes on to
        // CallableReference.
        super(receiver, ClassNameUtils.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.property0(this);
    }

    @Override
    public final Object getDelegate() {
        return ((KProperty0) getReflected()).getDelegate();
    }

    /** Reads the property through its getter (a subclass bound to a known property reads it directly). */
    @Override
    public Object get() {
        return getGetter().call();
    }

    @Override
    public final Object invoke() {
        // invoke requires this object to be a TagProvider.ClassSimpleNameReference and uses that
        // class's get(); any other subclass fails the cast.
        return ((TagProvider.ClassSimpleNameReference) this).get();
    }
}
