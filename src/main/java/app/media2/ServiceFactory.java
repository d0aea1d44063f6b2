/*
 * Each get call builds a new ExecutingService that wraps a SignalService and runs on the shared
 * worker executor. The SignalService receives a context and three values pulled from the suppliers
 * given at construction.
 */
package app.media2;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceSource contextSupplier;
    public final InstanceSource adapterSupplier;
    public final InstanceSource configSupplier;
    public final InstanceSource policySupplier;

    public ServiceFactory(InstanceSource contextSupplier, InstanceSource adapterSupplier, InstanceSource configSupplier, InstanceSource policySupplier) {
        this.contextSupplier = contextSupplier;
        this.adapterSupplier = adapterSupplier;
        this.configSupplier = configSupplier;
        this.policySupplier = policySupplier;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSupplier.get();
        // These three suppliers must be the provider types cast to here, or get throws
        // ClassCastException. The context supplier is read through its plain get.
        AdapterParams adapterParams = ((AdapterProvider) this.adapterSupplier).provide();
        AdConfig config = ((ConfigProvider) this.configSupplier).provide();
        AdPolicy policy = ((PolicyProvider) this.policySupplier).provide();
        return new ExecutingService(new SignalService(context, adapterParams, config, policy), ExecutorPool.workerExecutor);
    }
}
