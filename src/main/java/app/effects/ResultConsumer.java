/*
 * A consumer whose kind picks the target. Kind 0 stores a ConfigSnapshot in
 * ConfigRepository.cache, wrapped by lo.j_2.h. Kind 1 hands a list to NetworkListViewModel.items
 * and then sets its state to SUCCESS. Any other kind hands a list to FontsViewModel.fonts. Kind 0
 * is the success counterpart of ConsumerAction kind 0, which resets the same cache on error.
 */
package app.effects;

import app.fonts.ui.FontsViewModel;
import app.gallery.NetworkListViewModel;
import ji.common.ui.StateNetworkView;

import java.util.List;
import java.util.Objects;

public final class ResultConsumer implements po.b_2 {
	public final int kind;
	public final Object target;

	@Override
	public final void accept(Object p0) {
		switch (kind) {
			case 0: {
				ConfigRepository self = (ConfigRepository) target;
				ConfigSnapshot snapshot = (ConfigSnapshot) p0;
				Objects.requireNonNull(self);
				self.cache = lo.j_2.h(snapshot);
				return;
			}
			case 1: {
				NetworkListViewModel self = (NetworkListViewModel) target;
				List uris = (List) p0;
				self.items.i(uris);
				self.state.i(StateNetworkView.State.SUCCESS);
				return;
			}
			default: {
				FontsViewModel self = (FontsViewModel) target;
				List items = (List) p0;
				self.fonts.i(items);
				return;
			}
		}
	}

	public ResultConsumer(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
