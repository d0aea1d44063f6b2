/*
 * Builds the stream for one campaign fetch from a FetchInfo. apply checks the owner's data
 * collection flag first. When the flag is off, it logs and returns lo.j_2.h around
 * CampaignStreamManager.emptyResponse() without touching input. When it is on, input is chained
 * through a CampaignFetchCall bound to the owner and this FetchInfo, then l with the same
 * empty-response value, then four callbacks and an error handler. The owner supplies every piece
 * of state used: dataCollection, cacheClient and responseStore.
 */
package app.effects;

import campaign.FetchInfo;
import handlers.StreamHandlers;
import logging.LogHelper;

public final class CampaignFetchFunction implements po.c_2 {
    public final CampaignStreamManager owner;
    public final lo.j_2 input;

    public CampaignFetchFunction(CampaignStreamManager owner, lo.j_2 input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object apply(Object p0) {
        CampaignStreamManager owner = this.owner;
        lo.j_2 input = this.input;
        FetchInfo response = (FetchInfo) p0;
        lo.j_2 result;
        // The flag is read on each apply call, not at construction.
        if (!owner.dataCollection.isEnabled()) {
            LogHelper.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
            result = lo.j_2.h(CampaignStreamManager.emptyResponse());
        } else {
            // The e calls receive StreamCallbacks.onFetched, a StreamConsumer, a CacheWriter on
            // owner.cacheClient and a ResponseWriter on owner.responseStore, in that order;
            // swapping them changes the order of the chained calls.
            result = input.f(androidx.appcompat.widget.w0_2.b)
                    .i(
                            new CampaignFetchCall(
                                    owner,
                                    response
                            )
                    )
                    .l(lo.j_2.h(CampaignStreamManager.emptyResponse()))
                    .e(StreamCallbacks.onFetched)
                    .e(
                            new StreamConsumer(
                                    owner,
                                    0
                            )
                    )
                    .e(
                            new CacheWriter(
                                    owner.cacheClient
                            )
                    )
                    .e(
                            new ResponseWriter(
                                    owner.responseStore,
                                    0
                            )
                    )
                    .d(
                            StreamHandlers.errorHandler
                    )
                    .j(
                            wo.d_2.b
                    );
        }
        return result;
    }
}
