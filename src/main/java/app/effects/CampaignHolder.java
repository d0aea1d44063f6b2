/*
 * Wraps one CampaignPayload.Data in a final field; CampaignHolderProvider builds a new one on each
 * get call.
 */
package app.effects;

import campaign.CampaignPayload;

/**
 * Holds the campaign data.
 */
public final class CampaignHolder {
    public final CampaignPayload.Data data;

    public CampaignHolder(CampaignPayload.Data data) {
        this.data = data;
    }
}
