/*
 * Routes UI events to an editor fragment according to kind. Kind 0 forwards events to a position
 * fragment's rotation sync; any other kind drives the colour-by-word text editor. For a text
 * sticker, straight text shows the plain preview and turns on selection highlighting. Curved text
 * hides both, builds one colour per character from the sticker's background, and hands that array
 * to the page view model. It then shows a coloured preview and selects a character range.
 */
package observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.ranges.RangesKt;
import app.brush2.ColorRange;
import app.brush2.Background;
import app.model.ColorData;
import app.sticker3.TextSticker;
import app.ui.fragment.BaseEditorFragment;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;

import events.UiEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import cs.StickerTextSpans;

import timewarp.scan.video.timewarpscan.R;

import ui.selection.SelectionController;

import app.editor.textcolor.PageViewModel;

import kotlin.collections.IntIterator;

public final class StateObserver implements Observer {
	public final BaseEditorFragment owner;

	public StateObserver(BaseEditorFragment owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}
	public final int kind;

	@Override
	public final void onChanged(Object o) {
		switch (this.kind) {
			case 0:
				{
					PositionFragment fragment = (PositionFragment) this.owner;
					UiEvent event = (UiEvent) o;
					fragment.syncRotation(event);
					return;
				}
			default:
				{
					TextColorWordFragmentEditor fragment = (TextColorWordFragmentEditor) this.owner;
					UiEvent event = (UiEvent) o;
					// Events that are not text stickers are ignored.
					if (event instanceof TextSticker) {
						TextSticker sticker = (TextSticker) event;
						String text = sticker.getState().getText();
						boolean plain = !sticker.isCurved();
						int start = 0;
						if (plain) {
							((PageViewModel) fragment.getViewModel()).showPreview.setValue(Boolean.TRUE);
							((TextView) fragment.findViewCached(R.id.textPreview)).setText(text);
							SelectionController controller = fragment.selectionController;
							// The flag check makes enabling happen only once; selection and
							// handles are then refreshed at the current bounds.
							if (controller != null && !controller.highlightEnabled) {
								controller.highlightEnabled = true;
								SelectionController.updateSelection(controller, controller.selectionStart, controller.selectionEnd, false);
								SelectionController.updateHandlePositions(controller);
							}
						} else {
							SelectionController controller = fragment.selectionController;
							// Curved text turns highlighting off and hides the controller;
							// postInvalidate redraws the text view without it.
							if (controller != null && controller.highlightEnabled) {
								controller.highlightEnabled = false;
								controller.hide();
								controller.textView.postInvalidate();
							}
							((PageViewModel) fragment.getViewModel()).showPreview.setValue(Boolean.FALSE);
							PageViewModel viewModel = fragment.getViewModel();
							int length = text.length();
							Background state = sticker.getState().getStateColor();
							// one color per character, black by default
							int[] colors = new int[length];
							for (int index = 0; index < length; index++) {
								colors[index] = -16777216;
							}
							// A solid colour fills every slot with the same value.
							if (state instanceof Background.SolidColor) {
								int index = 0;
								int target = 0;
								while (index < length) {
									int previous = colors[index];
									colors[target] = ((Background.SolidColor) state).getColor();
									index++;
									target++;
								}
							} else if (state instanceof Background.PaletteBackground) {
								List<ColorData> palette = ((Background.PaletteBackground) state).getColorDataPalette();
								// Colours cycle by index modulo palette size: three colours over
								// five characters give 0,1,2,0,1. The palette must be non-empty.
								for (int index = 0; index < length; index++) {
									colors[index] = palette.get(index % palette.size()).getValue();
								}
							} else if (state instanceof Background.WordBackground) {
								for (ColorRange range : ((Background.WordBackground) state).getSpansInfo()) {
									// Each range excludes its end, and indices past the text are
									// dropped: range 2..6 on four characters colours only 2 and 3.
									IntRange bounds = RangesKt.until(range.getStart(), range.getEnd());
									ArrayList indices = new ArrayList<>();
									IntIterator iterator = bounds.iterator();
									while (iterator.hasNext()) {
										Object value = iterator.next();
										if (((Number) value).intValue() < length) {
											indices.add(value);
										}
									}
									Iterator indexIterator = indices.iterator();
									while (indexIterator.hasNext()) {
										colors[((Number) indexIterator.next()).intValue()] = range.getColor();
									}
								}
							} else {
								// Any other background leaves every character black.
								int index = 0;
								int target = 0;
								while (index < length) {
									int previous = colors[index];
									colors[target] = -16777216;
									index++;
									target++;
								}
							}
							viewModel.setColorIndices(colors);
							((TextView) fragment.findViewCached(R.id.textPreview)).setText(StickerTextSpans.INSTANCE.build(sticker.getState().getStateColor(), text, 255));
							Background currentState = sticker.getState().getStateColor();
							Background.WordBackground ranges;
							if (currentState instanceof Background.WordBackground) {
								ranges = (Background.WordBackground) currentState;
							} else {
								ranges = null;
							}
							if (ranges != null) {
								// The word range is clamped to the last character: maxPosition 9
								// on "hello" gives end 4. Other backgrounds select from 0 to the
								// last character, and empty text gives end -1.
								start = RangesKt.coerceAtMost(ranges.minPosition, text.length() - 1);
							}
							int end = ranges != null ? RangesKt.coerceAtMost(ranges.maxPosition, text.length() - 1) : text.length() - 1;
							SelectionController selection = fragment.selectionController;
							if (selection != null) {
								selection.setSelectionRange(start, end);
							}
						}
					}
					return;
				}
		}
	}

}
