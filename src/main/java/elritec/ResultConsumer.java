/*
 * Handles the outcomes of background work for two view models, with the variant chosen by kind.
 * The source is cast to the view model type that kind expects.
 */
package elritec;

import java.util.List;

import app.base2.BaseViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import items.ItemListViewModel;

/**
 * Kind 0 handles a failure for ElriTecViewModel; any other kind publishes a list to
 * ItemListViewModel.
 */
public final class ResultConsumer implements Consumer<Object> {
	public final int kind;
	public final BaseViewModel source;

	@Override
	public final void accept(Object o) {
		switch (kind) {
			case 0:
				{
					// The source must match the kind; a mismatch throws ClassCastException.
					ElriTecViewModel viewModel = (ElriTecViewModel) this.source;
					Throwable error = (Throwable) o;
					// The error is only logged; observers receive the Empty result, not the
					// exception.
					error.printStackTrace();
					viewModel.getResults().setEventValue(BitmapResult.Empty.INSTANCE);
					return;
				}
			default:
				{
					ItemListViewModel viewModel = (ItemListViewModel) this.source;
					List list = (List) o;
					viewModel.getItems().setValue(list);
					return;
				}
		}
	}

	public ResultConsumer(BaseViewModel source, int kind) {
		this.kind = kind;
		this.source = source;
	}

}
