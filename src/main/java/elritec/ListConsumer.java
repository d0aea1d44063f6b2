/*
 * Publishes a received list as the owner's items value; LiveData.setValue requires the main
 * thread.
 */
package elritec;

import java.util.List;

import app.functional.Consumer;

public final class ListConsumer implements Consumer {
	public final ElriTecViewModel owner;

	@Override
	public final void accept(Object o) {
		List list = (List) o;
		owner.getItems().setValue(list);
	}

	public ListConsumer(ElriTecViewModel owner) {
		this.owner = owner;
	}

}
