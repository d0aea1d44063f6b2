/*
 * A deferred action: run writes the captured FetchConfig into owner.config, replacing any earlier
 * value, and nothing changes until run is called.
 */
package app.effects;

import campaign.FetchConfig;

/**
 * Stores the given config in its holder.
 */
public final class ConfigAssigner implements po.a_2 {
	public final ConfigHolder owner;
	public final FetchConfig config;

	public ConfigAssigner(ConfigHolder owner, FetchConfig config) {
		this.owner = owner;
		this.config = config;
	}

	@Override
	public final void run() {
		owner.config = config;
	}
}
