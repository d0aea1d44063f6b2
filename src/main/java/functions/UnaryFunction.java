package functions;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1, as the app's Java code names it). */
public interface UnaryFunction<T, R> extends Function1<T, R> {
}
