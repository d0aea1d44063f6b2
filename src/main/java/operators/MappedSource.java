/*
 * A Single operator that adapts the app's Function to RxJava's map.
 */
package operators;

import app.functional.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * The value of {@code source} passed through {@code mapper} (RxJava's Single.map for the app's own
 * {@link Function}); an error thrown by the mapper ends the Single with that error.
 */
public final class MappedSource<T, R> extends Single<R> {
    private final SingleSource<T> source;
    private final Function<T, R> mapper;

    public MappedSource(SingleSource<T> source, Function<T, R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        // Each subscription wraps the source anew and maps through mapper::apply, so the mapper
        // runs once per subscriber on success. Errors from the source reach the observer unmapped.
        Single.wrap(source).map(mapper::apply).subscribe(observer);
    }
}
