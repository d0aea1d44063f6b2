package functions;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0, as the app's Java code names it). */
public interface NullaryFunction<R> extends Function0<R> {
}
