/*
 * Base for property references: the name, owner and signature identify the property, and the full
 * reflected KProperty is built lazily through compute() or getReflected(). Equality, hashing and
 * printing are defined on that identity, so two references to the same property compare equal.
 */
package reflect.props;

import checks.NonNullChecks;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty {
    public PropertyReference() {
    }

    public PropertyReference(Object receiver) {
        super(receiver);
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is read, as the top-level flag; other bits are ignored.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public KProperty getReflected() {
        return (KProperty) super.getReflected();
    }

    @Override
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference) {
            PropertyReference other = (PropertyReference) obj;
            return getOwner().equals(other.getOwner()) && getName().equals(other.getName()) && getSignature().equals(other.getSignature()) && NonNullChecks.areEqual(getBoundReceiver(), other.getBoundReceiver());
        } else if (obj instanceof KProperty) {
            // A KProperty that is not a PropertyReference is compared with this reference's
            // computed reflected form.
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Computed as (owner*31 + name)*31 + signature. The bound receiver is left out, which
        // stays consistent with equals because equal references share owner, name and signature.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    public String toString() {
        KCallable reflected = compute();
        // When compute() returns this object itself, no full reflection is available, so a fixed
        // text naming the property is built instead.
        if (reflected != this) {
            return reflected.toString();
        }
        return text.StringBuilders.create("property ").append(getName()).append(" (Kotlin reflection is not available)").toString();
    }
}
