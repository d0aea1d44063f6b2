/*
 * Turns a property reference into its reflected form by returning the same object, so no
 * reflection library is needed.
 */
package reflect.props;

import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

/**
 * The reflected forms of this package's property references (kotlin.jvm.internal.Reflection's job for Kotlin's own):
 * kotlin-reflect is not in the app, so each reference stands for itself, as the stdlib's plain ReflectionFactory does.
 */
public final class Reflection {
    public static final Reflection factory = new Reflection();

    /**
     * An instance method reached through factory, whereas property1 is static. Neither casts
     * anything, because the reference types already implement the KProperty interfaces.
     */
    public KProperty0 property0(BoundPropertyReference0 reference) {
        return reference;
    }

    public static KProperty1 property1(PropertyReference1 reference) {
        return reference;
    }
}
