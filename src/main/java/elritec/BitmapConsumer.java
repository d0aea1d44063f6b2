/*
 * Receives a finished bitmap and posts it as a one-time Success event on the owner's results
 * stream. The event is tagged with the index this consumer was built for, so observers can tell
 * which item the bitmap belongs to.
 */
package elritec;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;
import app.functional.Consumer;

public final class BitmapConsumer implements Consumer {
	public final ElriTecViewModel owner;
	public final int index;

	@Override
	public final void accept(Object o) {
		Bitmap bitmap = (Bitmap) o;
		SingleEventLiveData<BitmapResult> state = owner.getResults();
		state.setEventValue(new BitmapResult.Success(bitmap, index));
	}

	public BitmapConsumer(ElriTecViewModel owner, int index) {
		this.owner = owner;
		this.index = index;
	}

}
