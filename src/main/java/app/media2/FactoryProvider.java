/*
 * Supplies an object chosen by the int kind given at construction.
 */
package app.media2;

public final class FactoryProvider implements InstanceFactory {
    public final int kind;

    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    // The kind chosen at construction selects the provided object.
    @Override
    public final Object get() {
        // Kind 0 builds a new DefaultComponent on every call. Every other kind returns the shared
        // mainExecutor after checking it is non-null.
        switch (this.kind) {
            case 0:
                return new DefaultComponent();
            default:
                TaskExecutor executor = ExecutorPool.mainExecutor;
                ProviderChecks.checkReturnNotNull(executor);
                return executor;
        }
    }
}
