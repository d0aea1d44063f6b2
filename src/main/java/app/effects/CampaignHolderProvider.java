/*
 * Adapts a provider of CampaignPayload.Data into one of CampaignHolder.
 */
package app.effects;

import campaign.CampaignPayload;

/**
 * A provider that supplies a {@link CampaignHolder} instance.
 */
public final class CampaignHolderProvider implements ip.a_2 {
	public final ip.a_2<CampaignPayload.Data> provider;

	public CampaignHolderProvider(ip.a_2<CampaignPayload.Data> provider) {
		this.provider = provider;
	}

	@Override
	public final Object get() {
		// The inner provider is asked again on every get, and the result is wrapped fresh each
		// time, so holders are not reused.
		CampaignPayload.Data data = provider.get();
		return new CampaignHolder(data);
	}
}
