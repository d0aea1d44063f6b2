package callbacks;

public final class ErrorRecoveryFunction implements io.reactivex.rxjava3.functions.Function {
    public final CachedResource owner;

    // on any error fall back to the locally stored copy
    @Override
    public final Object apply(Object obj){
        // The incoming error is ignored; the owner must also be a LocalDataLoader or the cast
        // fails.
        return io.reactivex.rxjava3.core.Single.fromCallable(new LocalDataCallable((FileCache) this.owner));
    }
    public ErrorRecoveryFunction(CachedResource owner){

        this.owner=owner;
    }

}
