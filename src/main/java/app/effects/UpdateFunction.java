package app.effects;

import app.config.ConfigKey;

import java.util.Objects;

/**
 * Looks up the snapshot entry for the requested key.
 */
public final class UpdateFunction implements po.c_2 {
	public final ConfigRepository session;
	public final ConfigKey request;

	public UpdateFunction(ConfigRepository session, ConfigKey request) {
		this.session = session;
		this.request = request;
	}

	/**
	 * @param o the current snapshot
	 * @return the entry for the request's key, or a new record from the session
	 */
	@Override
	public final Object apply(Object o) {
		ConfigSnapshot snapshot = (ConfigSnapshot) o;
		// A null session throws here before the lookup.
		Objects.requireNonNull(session);
		// createRecord() runs on every call, even when the key exists.
		return snapshot.getEntryOrDefault(request.getId(), session.createRecord());
	}
}
