package app.effects;

import campaign.FetchInfo;

/**
 * Used to assign a value to the holder.
 */
public final class ValueAssigner implements po.a_2 {
	public final ValueHolder holder;
	public final FetchInfo value;

	public ValueAssigner(ValueHolder holder, FetchInfo value) {
		this.holder = holder;
		this.value = value;
	}

	@Override
	public final void run() {
		// Each run wraps the value and replaces any earlier one.
		holder.value = lo.j_2.h(value);
	}
}
