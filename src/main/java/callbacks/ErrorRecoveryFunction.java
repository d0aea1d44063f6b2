package callbacks;

public final class ErrorRecoveryFunction implements po.c_2 {
    public final CachedResult owner;

    // on any error fall back to the locally stored copy
    @Override
    public final Object apply(Object obj){
        // The incoming error is ignored; the owner must also be a LocalDataLoader or the cast
        // fails.
        return lo.r_2.i(new LocalDataCallable((LocalDataLoader) this.owner));
    }
    public ErrorRecoveryFunction(CachedResult owner){

        this.owner=owner;
    }

}
