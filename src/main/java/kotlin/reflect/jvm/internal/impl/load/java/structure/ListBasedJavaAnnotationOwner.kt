/*
 * Finds the first annotation whose class id resolves to the given fully qualified name, or returns
 * null.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ListBasedJavaAnnotationOwner : JavaAnnotationOwner {
    public override fun findAnnotation(fqName: FqName): JavaAnnotation? = annotations.find {
        it.classId?.asSingleFqName() == fqName
    }
}
