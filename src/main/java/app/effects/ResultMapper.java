/*
 * Two mappings chosen by kind. Kind 0 bumps a per-key counter: it rebuilds the incoming CacheEntry
 * with its value raised by one, puts it into a rebuilt copy of the captured ConfigSnapshot under
 * the ConfigKey's id, and returns that snapshot. Any other kind turns a list of DecorationItem
 * into PhotoEvent entries, each tagged with a one-element tier list.
 */
package app.effects;

import app.config.ConfigKey;
import app.editor.Tier;
import app.mapping.PremiumItemMapper;
import app.model.DecorationItem;
import app.model.DecorationsPack;
import ui.UnlockPolicy;
import ui.items.PhotoEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResultMapper implements po.c_2 {
	public final int kind;
	public final Object input;
	public final Object extra;

	@Override
	public final Object apply(Object p0) {
		switch (kind) {
			case 0: {
				ConfigSnapshot snapshot = (ConfigSnapshot) input;
				ConfigKey key = (ConfigKey) extra;
				CacheEntry entry = (CacheEntry) p0;
				com.google.protobuf.n_2.a_2 entryBuilder = CacheEntry.newBuilder(entry);
				entryBuilder.g();
				CacheEntry.clearValue((CacheEntry) entryBuilder.c);
				// Example: an entry with value 4 is rebuilt with 5; the value is cleared first, so
				// only count + 1 remains.
				long count = entry.getValue() + 1L;
				entryBuilder.g();
				CacheEntry.setValue((CacheEntry) entryBuilder.c, count);
				CacheEntry cache = (CacheEntry) entryBuilder.e();
				com.google.protobuf.n_2.a_2 builder = ConfigSnapshot.newBuilder(snapshot);
				String id = key.getId();
				Objects.requireNonNull(id);
				builder.g();
				((com.google.protobuf.w) ConfigSnapshot.getMutableEntries((ConfigSnapshot) builder.c)).put(id, cache);
				return (ConfigSnapshot) builder.e();
			}
			default: {
				PremiumItemMapper mapper = (PremiumItemMapper) input;
				DecorationsPack pack = (DecorationsPack) extra;
				Iterable items = (List) p0;
				Tier free = Tier.FREE;
				ArrayList uris = new ArrayList(zp.l.o(items, 10));
				int index = 0;
				// Example with freeCount 2 and three items: indices 0 and 1 get FREE, and index 2
				// gets FREE only if isDecoratorUnlocked for the pack key returns true, otherwise
				// PREMIUM. The unlock check runs again for each item past the free count.
				for (Object element : items) {
					int nextIndex = index + 1;
					if (index < 0) {
						fa.au.m();
						throw null;
					}

					DecorationItem item = (DecorationItem) element;
					// Items past the free count stay free only while the pack is unlocked
					List tiers = (List) (index < pack.getFreeCount() ? fa.au.h(free) : fa.au.h(UnlockPolicy.INSTANCE.isDecoratorUnlocked(pack.getKey()) ? free : Tier.PREMIUM));
					PhotoEvent event = new PhotoEvent(new PhotoEvent.PhotoEventData(tiers, item));
					uris.add(event);
					index = nextIndex;
				}

				return uris;
			}
		}
	}

	public ResultMapper(Object input, Object extra, int kind) {
		this.kind = kind;
		this.input = input;
		this.extra = extra;
	}
}
