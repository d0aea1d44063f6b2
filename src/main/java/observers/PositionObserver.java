/*
 * Ignores the value it is notified with and re-syncs the fragment's rotation control from the
 * sticker currently selected in the activity view model. Any observed change therefore triggers a
 * fresh read.
 */
package observers;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;

public final class PositionObserver implements Observer {
	public final PositionFragment fragment;

	@Override
	public final void onChanged(Object o) {
		fragment.syncRotation(fragment.getActivityViewModel().getSelectedSticker().getValue());
	}

	public PositionObserver(PositionFragment fragment) {
		this.fragment = fragment;
	}

}
