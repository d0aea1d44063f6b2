/*
 * Keeps a text selection inside a TextView, shows it as a background-colour span and lets the user
 * drag a start and an end handle, each a small View shown in its own PopupWindow over the text.
 * Both ends live in the shared SelectionRange `selection` as a character offset, a layout line and
 * a pixel point, and a start offset always counts one past the first selected character. Dragging
 * steps a handle by one character or one line, swaps the handles if they cross, then calls
 * updateSelection, which re-applies the span and copies the range into the selected sticker's word
 * background. updateHandlePositions turns offsets into points and picks which handles may appear
 * before showHandle places them, and setSelectionRange must run first so that `text` is a
 * Spannable.
 */
package ui.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.brush2.Background;
import app.ui.fragment.BaseEditorFragment;
import app.sticker3.TextSticker;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;

import cursor.HandlePosition;
import cursor.SelectionRange;

import display.ScreenUtils;

import listener.WordSelectionListener;

import timewarp.scan.video.timewarpscan.R;

/**
 * Holds all selection state for one TextView; the inner SelectionHandle objects read and write
 * these fields directly rather than through methods.
 */
public final class SelectionController {

    /**
     * Background colour of the highlight span, copied from HandleStyle.
     */
    public final int selectionColor;
    /**
     * Live positions of both ends; the drag code swaps its start and end objects when handles
     * cross, so a reference held across a drag may change role.
     */
    public final SelectionRange selection;
    public final int cursorColor;
    /**
     * Side length in pixels of each square handle view; the drawn circle uses half of it as
     * radius.
     */
    public final int handleSize;

    /**
     * The TextView's text as a Spannable, assigned by setSelectionRange; updateSelection sets and
     * hideAndClear removes the highlight span on it.
     */
    public Spannable text;
    public TextView textView;
    public Context context;

    /**
     * Reused buffer for getLocationInWindow, so the handle coordinate getters allocate nothing.
     */
    public int[] windowLocation = new int[2];
    /**
     * Subtracted from layout coordinates before visibility and bounds checks, and cancelled out
     * again when a popup position is built from getHandleX or getHandleY.
     */
    public int offsetX;
    public int offsetY;

    public PointF anchorPoint = new PointF();
    public SelectionScrollListener scrollChangedListener;
    public SelectionPreDrawListener preDrawListener;
    public SelectionLayoutListener layoutChangeListener;

    /**
     * Current start and end handle views; the drag code swaps these references together with their
     * handleType when the handles cross.
     */
    public SelectionHandle startHandle;
    public SelectionHandle endHandle;

    public SelectionRange state;

    public ViewTreeObserver observer;
    public boolean active;
    /**
     * While true, every handle touch is consumed without moving anything; setSelectionRange sets
     * it.
     */
    public boolean frozen;
    /**
     * Clamped, ordered copy of the range given to setSelectionRange, start stored one higher; the
     * sentinels last only until the constructor's call replaces them.
     */
    public int selectionStart = Integer.MIN_VALUE;
    public int selectionEnd = Integer.MAX_VALUE;

    /**
     * Set to 0 by hide and to 1 through 4 by updateHandlePositions; showHandle dismisses a handle
     * whose end the mode excludes.
     */
    public int handleMode;
    /**
     * When false, no highlight span is set and updateHandlePositions picks mode 1, hiding both
     * handles.
     */
    public boolean highlightEnabled = true;
    /**
     * Created lazily by updateSelection and dropped by hideAndClear, so repeated updates move one
     * span object instead of stacking new ones.
     */
    public BackgroundColorSpan highlightSpan;
    /**
     * Optional; when set, updateSelection treats its owner as the word-colour editor fragment.
     */
    public WordSelectionListener host;

    /**
     * Bundles the target TextView with default colours read from resources and a handle size of 20
     * before density scaling; the controller's constructor reads all four fields once.
     */
    public static final class HandleStyle {
        public int cursorColor;
        public float radius;
        public int selectionColor;
        public TextView textView;

        public HandleStyle(@NonNull TextView textView) {
            this.textView = textView;
            cursorColor = textView.getContext().getResources().getColor(R.color.def_bg_cursor);
            radius = 20.0F;
            selectionColor = this.textView.getContext().getResources().getColor(R.color.def_bg_selected);
        }
    }

    /**
     * Converts the handle size to pixels, creates the start handle as type 1 and the end handle as
     * type 2, selects the whole text through setSelectionRange, which also makes the text
     * Spannable and sets frozen, then registers the scroll and pre-draw listeners on the view tree
     * and a touch listener on the TextView.
     */
    public SelectionController(HandleStyle handleStyle) {
        this.textView = handleStyle.textView;
        this.context = this.textView.getContext();
        this.cursorColor = handleStyle.cursorColor;
        // Rounds dp to pixels: with density 2.0, 20 * 2.0 + 0.5 = 40.5 truncates to 40.
        this.handleSize = (int) (handleStyle.radius * this.context.getResources().getDisplayMetrics().density + 0.5F);
        this.selectionColor = handleStyle.selectionColor;
        this.selection = new SelectionRange();
        // SelectionHandle's constructor reads cursorColor for its paint, so that field has to be
        // assigned before the handles are created.
        this.startHandle = new SelectionHandle(this.context, 1);
        this.endHandle = new SelectionHandle(this.context, 2);
        setSelectionRange(0, this.textView.getText().length());
        this.layoutChangeListener = new SelectionLayoutListener(this);
        this.scrollChangedListener = new SelectionScrollListener(this);
        this.preDrawListener = new SelectionPreDrawListener(this);
        this.textView.setOnTouchListener(new SelectionTouchListener(this));
        // getObserver re-fetches the observer if the cached one is no longer alive, since calls on
        // a dead ViewTreeObserver throw.
        this.getObserver().addOnScrollChangedListener(this.scrollChangedListener);
        this.getObserver().addOnPreDrawListener(this.preDrawListener);
    }

    /**
     * Applies a range given in handle offsets: swaps the ends if reversed, converts the start to a
     * character index by subtracting one, records the selected substring, sets the highlight, and,
     * when silentlyRefresh is true and a host is set, writes the range into the selected sticker's
     * word background. Example: offsets 7 and 3 become 3 and 7, so characters 2 to 6 are selected.
     */
    public static void updateSelection(SelectionController controller, int startIndex, int endIndex, boolean silentlyRefresh) {
        int tempIndex;

        if (startIndex > endIndex) {
            tempIndex = endIndex;
            endIndex = startIndex;
            startIndex = tempIndex;
        }

        // Start offsets sit one past the first character, so offset 1 maps to index 0; an offset
        // of 0 is clamped to index 0 as well.
        if (startIndex >= 1) {
            tempIndex = startIndex - 1;
        } else {
            tempIndex = 0;
        }

        if (controller.highlightSpan == null) {
            controller.highlightSpan = new BackgroundColorSpan(controller.selectionColor);
        }

        // Needs `text` from setSelectionRange; an end beyond the text length would make
        // subSequence throw.
        controller.selection.selectedText = controller.text.subSequence(tempIndex, endIndex).toString();

        if (controller.highlightEnabled) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; setting an already attached span object
            // again moves it to the new range rather than adding a second one.
            controller.text.setSpan(controller.highlightSpan, tempIndex, endIndex, 33);
        }

        // Keep the word colour range of the selected sticker in step with the selection
        if (controller.host != null && silentlyRefresh) {
            WordSelectionListener editor = controller.host;
            int index = tempIndex;
            int index2 = endIndex - 1;
            TextSticker sticker;
            // Assumes the host's owner is a TextColorWordFragmentEditor; any other owner type
            // would throw ClassCastException here.
            BaseEditorFragment fragment = (TextColorWordFragmentEditor) editor.owner;
            // Only a selected TextSticker whose state colour is a WordBackground is changed; no
            // selected sticker or any other type leaves everything as it was.
            Object wordColorSticker = fragment.getActivityViewModel().getSelectedSticker().getValue();
            Background.WordBackground colorWord = null;
            if (wordColorSticker instanceof TextSticker) {
                sticker = (TextSticker) wordColorSticker;
            } else {
                sticker = null;
            }

            if (sticker != null) {
                Background colorWord2 = sticker.getState().getStateColor();
                if (colorWord2 instanceof Background.WordBackground) {
                    colorWord = (Background.WordBackground) colorWord2;
                }

                if (colorWord != null) {
                    // The sticker range is inclusive at both ends: for highlight indices 2 up to 7
                    // exclusive this stores min 2 and max 6.
                    colorWord.minPosition = index;
                    colorWord.maxPosition = index2;
                }
            }
        }
    }

    /**
     * Turns the selection's offsets and lines into pixel points from the current Layout, tests
     * whether each point lies inside the parent's padded area, picks handleMode from that and lets
     * showHandle show or dismiss each handle. It expects the TextView to be laid out, since the
     * Layout it reads is used directly.
     */
    public static void updateHandlePositions(SelectionController controller) {

        Layout layout = controller.textView.getLayout();
        int endEnd = layout.getLineEnd(controller.selection.end.line);

        // The start point is the left edge of the first selected character, one before the stored
        // start offset; y is the bottom of its line.
        controller.selection.start.point.x = layout.getPrimaryHorizontal(controller.selection.start.offset - 1);
        controller.selection.start.point.y = layout.getLineBottom(controller.selection.start.line);

        // An end offset beyond its line's end has no position on that line, so the line width
        // stands in for its x.
        if (controller.selection.end.offset <= endEnd) {
            controller.selection.end.point.x = layout.getPrimaryHorizontal(controller.selection.end.offset);
        } else {
            controller.selection.end.point.x = layout.getLineWidth(controller.selection.end.line);
        }

        controller.selection.end.point.y = layout.getLineBottom(controller.selection.end.line);

        // The visible area is the parent's size minus the TextView's own padding. Example: parent
        // width 500 with 20 padding on each side gives 460, so a start x of 470 with offsetX 0
        // counts as off-screen.
        int viewWidth = ((ViewGroup) controller.textView.getParent()).getWidth()
                - controller.textView.getPaddingLeft()
                - controller.textView.getPaddingRight();
        int viewHeight = ((ViewGroup) controller.textView.getParent()).getHeight()
                - controller.textView.getPaddingTop()
                - controller.textView.getPaddingBottom();

        int startX = (int) controller.selection.start.point.x - controller.offsetX;
        int startY = (int) controller.selection.start.point.y - controller.offsetY;
        int endX = (int) controller.selection.end.point.x - controller.offsetX;
        int endY = (int) controller.selection.end.point.y - controller.offsetY;

        boolean startVisible = startX >= 0 && startX <= viewWidth && startY >= 0 && startY <= viewHeight;
        boolean endVisible = endX >= 0 && endX <= viewWidth && endY >= 0 && endY <= viewHeight;

        // Empty text hides both handles whatever points were computed.
        if (controller.textView.getText().length() == 0) {
            endVisible = false;
            startVisible = false;
        }

        // 1: no handle shown, 2: start only, 3: end only, 4: both
        if (controller.highlightEnabled) {
            if (startVisible && endVisible) {
                controller.handleMode = 4;
            } else if (startVisible) {
                controller.handleMode = 2;
            } else if (endVisible) {
                controller.handleMode = 3;
            } else {
                controller.handleMode = 1;
            }
        } else {
            controller.handleMode = 1;
        }

        // Each non-null handle goes through showHandle, which dismisses the ones the new mode
        // excludes.
        if (controller.startHandle != null) {
            controller.showHandle(controller.startHandle);
        }

        if (controller.endHandle != null) {
            controller.showHandle(controller.endHandle);
        }
    }

    /**
     * Returns the controller to idle: mode 0, both popups dismissed, highlight span removed from
     * `text` and the SelectionRange reset, so setSelectionRange must already have assigned `text`.
     */
    public final void hide() {
        this.active = false;
        this.handleMode = 0;
        if (this.startHandle != null) {
            this.startHandle.hideAndClear();
        }

        if (this.endHandle != null) {
            this.endHandle.hideAndClear();
        }

        this.selection.reset();
    }

    /**
     * Window x of the TextView's content edge plus offsetX; callers subtract offsetX again, so a
     * window x of 40, padding 16 and a point x of 100 place a popup at 156 before any flip shift.
     */
    public final int getHandleX() {
        this.textView.getLocationInWindow(this.windowLocation);
        return this.windowLocation[0] + this.offsetX + this.textView.getPaddingLeft();
    }

    /**
     * The vertical counterpart of getHandleX, using the top padding.
     */
    public final int getHandleY() {
        this.textView.getLocationInWindow(this.windowLocation);
        return this.windowLocation[1] + this.offsetY + this.textView.getPaddingTop();
    }

    /**
     * Returns a live ViewTreeObserver, replacing the cached one once isAlive() reports false.
     */
    public final ViewTreeObserver getObserver() {
        if (this.observer == null || !this.observer.isAlive()) {
            this.observer = this.textView.getViewTreeObserver();
        }

        return this.observer;
    }

    /**
     * Stores a clamped, ordered range, freezes handle dragging and makes sure the TextView holds
     * Spannable text. The start is raised by one to match the one-past convention of start
     * offsets. Example with 10 characters: start 0 and end 10 give selectionStart min(10, 1) = 1
     * and selectionEnd min(10, 11) = 10; with empty text both become 0. It changes neither
     * `selection` nor the highlight.
     */
    public final void setSelectionRange(int start, int end) {
        int count = this.textView.getText().length();

        this.selectionStart = Math.min(count, Math.max(0, start - 0) + 1);
        this.selectionEnd = Math.max(Math.min(count, end + 1), 0);
        // Order the range so that the start never lies after the end
        int rangeStart = this.selectionStart;
        this.selectionStart = Math.min(rangeStart, this.selectionEnd);
        this.selectionEnd = Math.max(rangeStart, this.selectionEnd);

        // From here on onTouchEvent returns at once, so neither handle can be dragged.
        this.frozen = true;
        // BufferType.SPANNABLE makes the TextView store a Spannable, so the cast below holds.
        if (!(this.textView.getText() instanceof Spannable)) {
            this.textView.setText(this.textView.getText(), TextView.BufferType.SPANNABLE);
        }

        this.text = (Spannable) this.textView.getText();
        // postInvalidate schedules a redraw and may be called off the UI thread.
        this.textView.postInvalidate();

    }

    /**
     * Shows a handle's popup at the window position of its selection point, or dismisses it when
     * handleMode excludes that end. The flipped flag set here decides which top quadrant onDraw
     * fills, so the square corner meets the selection point.
     */
    public final void showHandle(@NonNull SelectionHandle handle) {
        int x = 0;
        int y = 0;

        switch (handle.handleType) {
            case 1:
                x = (int) this.selection.start.point.x + this.getHandleX() - this.offsetX;
                y = (int) this.selection.start.point.y + this.getHandleY() - this.offsetY;

                if (this.handleMode == 1 || this.handleMode == 3) {
                    handle.dismissPopup();
                    return;
                }

                // Start handle: within two handle sizes of the left edge it flips and stays at x
                // with its corner at top-left; elsewhere it shifts left by one handle size so its
                // top-right corner meets the point. Example with handleSize 40: x 70 flips, x 120
                // becomes 80.
                if (x <= (this.handleSize + 0) * 2) {
                    handle.flipped = true;
                } else {
                    handle.flipped = false;
                    x -= this.handleSize + 0;
                }

                break;
            case 2:
                int screenWidth = ScreenUtils.getScreenWidth(this.context);

                x = (int) this.selection.end.point.x + this.getHandleX() - this.offsetX;
                y = (int) this.selection.end.point.y + this.getHandleY() - this.offsetY;

                if (this.handleMode == 1 || this.handleMode == 2) {
                    handle.dismissPopup();
                    return;
                }

                // End handle: within two handle sizes of the screen's right edge it flips and
                // shifts left by one handle size, corner at top-right; elsewhere it stays at x
                // with its corner at top-left.
                if (screenWidth - x <= (this.handleSize + 0) * 2) {
                    handle.flipped = true;
                    x -= this.handleSize + 0;
                } else {
                    handle.flipped = false;
                }
        }

        try {
            // Gravity 0 places x and y relative to the window of the TextView; any Throwable while
            // showing is swallowed and the handle is simply not shown.
            handle.popup.showAtLocation(handle.outer().textView, 0, x, y);
        } catch (Throwable ignore) {
        }
    }

    /**
     * A handle drawn as a circle with one square quadrant and used as the content of its own
     * PopupWindow. Its handleType switches between start and end when the handles cross during a
     * drag.
     */
    public final class SelectionHandle extends View {

        // 1 = start handle, 2 = end handle
        public int handleType;
        /**
         * Set when the handle is near a screen edge; onDraw then fills the quadrant on the
         * opposite side.
         */
        public boolean flipped;

        /**
         * Raw screen point that drag deltas are measured from; it advances by whole characters or
         * lines as the handle steps, so leftover movement carries into later events.
         */
        public final PointF touchPoint = new PointF();
        public Paint paint;

        public PopupWindow popup;

        public SelectionHandle(@NonNull Context context, int handleType) {
            super(context);
            this.handleType = handleType;
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setColor(SelectionController.this.cursorColor);
            this.popup = new PopupWindow();
            this.popup.setContentView(this);
            // -2 is WRAP_CONTENT, so the popup takes the square size from onMeasure; with clipping
            // disabled a handle may reach past the screen edge.
            this.popup.setWidth(-2);
            this.popup.setHeight(-2);
            this.popup.setClippingEnabled(false);
            this.invalidate();
        }

        /**
         * Moves an already showing popup to its current selection point with the same shifts as
         * showHandle, leaving handleMode and flipped untouched; it does nothing while the TextView
         * has no layout.
         */
        public static void updatePopupPosition(SelectionHandle handle) {
            int x;
            int y;

            if (handle.outer().textView.getLayout() == null) {
                return;
            }

            x = 0;
            y = 0;

            switch (handle.handleType) {
                case 1:
                    x = (int) handle.outer().selection.start.point.x + handle.outer().getHandleX() - handle.outer().offsetX;
                    y = (int) handle.outer().selection.start.point.y + handle.outer().getHandleY() - handle.outer().offsetY;

                    if (x > (handle.outer().handleSize + 0) * 2) {
                        x += 0 - handle.outer().handleSize;
                    }
                    break;
                case 2:
                    int screenWidth = ScreenUtils.getScreenWidth(handle.outer().context);

                    x = (int) handle.outer().selection.end.point.x + handle.outer().getHandleX() - handle.outer().offsetX;
                    y = (int) handle.outer().selection.end.point.y + handle.outer().getHandleY() - handle.outer().offsetY;

                    if (screenWidth - x <= (handle.outer().handleSize + 0) * 2) {
                        x -= handle.outer().handleSize - 0;
                    }
            }

            try {
                // Failures while updating are swallowed in the same way as those from
                // showAtLocation.
                handle.popup.update(x, y, -2, -2);
            } catch (Throwable ignore) {
            }
        }

        /**
         * Dismisses the popup and removes the highlight span from the text, nulling it so the next
         * updateSelection creates a new one.
         */
        public final void hideAndClear() {
            this.flipped = false;
            if (this.popup != null && this.popup.isShowing()) {
                this.popup.dismiss();
            }

            SelectionController.this.text.removeSpan(SelectionController.this.highlightSpan);
            SelectionController.this.highlightSpan = null;
        }

        /**
         * Hides only the popup and keeps the highlight; showHandle uses it for an end the mode
         * excludes.
         */
        public final void dismissPopup() {
            if (this.popup != null && this.popup.isShowing()) {
                this.popup.dismiss();
            }
        }

        /**
         * Recomputes this handle's x from the layout and sets flipped by the same edge thresholds
         * showHandle uses, without moving the popup. For the end handle an offset beyond its line
         * end keeps the previous x, and without a layout nothing changes.
         */
        public final void refreshFlip() {
            Layout layout = SelectionController.this.textView.getLayout();
            if (layout != null) {
                switch (this.handleType) {
                    case 1:
                        SelectionController.this.selection.start.point.x = layout.getPrimaryHorizontal(SelectionController.this.selection.start.offset - 1);
                        this.flipped = SelectionController.this.getHandleX() + (int) SelectionController.this.selection.start.point.x - SelectionController.this.offsetX <= (SelectionController.this.handleSize + 0) * 2;
                        return;
                    case 2:
                        int screenWidth = ScreenUtils.getScreenWidth(SelectionController.this.context);
                        int endEnd = layout.getLineEnd(SelectionController.this.selection.end.line);

                        if (SelectionController.this.selection.end.offset <= endEnd) {
                            SelectionController.this.selection.end.point.x = layout.getPrimaryHorizontal(SelectionController.this.selection.end.offset);
                        }

                        this.flipped = screenWidth - (SelectionController.this.getHandleX() + (int) SelectionController.this.selection.end.point.x - SelectionController.this.offsetX) <= (SelectionController.this.handleSize + 0) * 2;
                        return;
                }
            }
        }

        /**
         * Draws a circle filling the square plus one square quadrant of half its side, giving the
         * handle a sharp corner. Start unflipped and end flipped fill the top-right quadrant; the
         * other two cases fill the top-left. Example: handleSize 40 gives a circle of radius 20 at
         * (20, 20); integer division makes 41 give the same values.
         */
        @Override
        public final void onDraw(Canvas canvas) {
            float x1 = (SelectionController.this.handleSize / 2) + 0;
            float y1 = (SelectionController.this.handleSize / 2) + 0;
            float radius = SelectionController.this.handleSize / 2;

            canvas.drawCircle(x1, y1, radius, this.paint);

            switch (this.handleType) {
                case 1:
                    if (this.flipped) {
                        float left = 0;
                        float top = 0;

                        canvas.drawRect(left, top, left + radius, top + radius, this.paint);
                    } else {
                        canvas.drawRect(x1, 0, x1 + radius, 0 + radius, this.paint);
                    }
                    break;
                case 2:
                    if (this.flipped) {
                        canvas.drawRect(x1, 0, x1 + radius, 0 + radius, this.paint);
                    } else {
                        float left = 0;
                        float top = 0;

                        canvas.drawRect(left, top, left + radius, top + radius, this.paint);
                    }
            }
        }

        /**
         * Always measures as a handleSize square, whatever the parent's specs.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = SelectionController.this.handleSize;
            int height = SelectionController.this.handleSize;
            this.setMeasuredDimension(width + 0, height + 0);
        }

        /**
         * Moves the handle by at most one character and one line per move event, keeping offset,
         * line and point in the SelectionRange consistent, swaps roles if the handles cross, then
         * reapplies the selection through updateSelection. Every event is consumed.
         */
        @Override
        public final boolean onTouchEvent(MotionEvent event) {

            int lineCount;
            int lineTop;

            int newOffset;
            int offset;

            float newOffsetX;
            float newcharWidth;
            float newcharWidth2;

            float newLineY;
            float lineHeight;

            boolean canMove;
            boolean moved;

            if (SelectionController.this.frozen) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen based, so the anchor is unaffected by the popup
                    // itself moving.
                    touchPoint.x = event.getRawX();
                    touchPoint.y = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    float dX = event.getRawX() - this.touchPoint.x;
                    float dY = event.getRawY() - this.touchPoint.y;

                    Layout layout = SelectionController.this.textView.getLayout();

                    // Chooses the SelectionRange end by handleType; after a crossing the types and
                    // ends are swapped together, so this still follows the end under this handle.
                    HandlePosition draggingHandle = handleType == 1 ? SelectionController.this.selection.start : SelectionController.this.selection.end;
                    HandlePosition otherHandle = handleType == 2 ? SelectionController.this.selection.start : SelectionController.this.selection.end;

                    PointF newUpPos = new PointF();

                    newUpPos.x = this.touchPoint.x;
                    newUpPos.y = this.touchPoint.y;

                    lineCount = 0;
                    lineTop = 0;

                    if (SelectionController.this.textView.getParent() != null) {
                        // lineCount here holds the parent's width minus horizontal padding and
                        // lineTop its height minus vertical padding; both bound the new point
                        // below.
                        lineCount = ((ViewGroup) SelectionController.this.textView.getParent()).getWidth() - SelectionController.this.textView.getPaddingLeft() - SelectionController.this.textView.getPaddingRight();
                        lineTop = ((ViewGroup) SelectionController.this.textView.getParent()).getHeight() - SelectionController.this.textView.getPaddingTop() - SelectionController.this.textView.getPaddingBottom();
                    }

                    // Horizontal step of one character
                    newcharWidth = 0.0F;
                    newcharWidth2 = 0.0F;
                    newOffset = 1;
                    canMove = false;

                    if (dX < 0.0F) {
                        // Moving left stops one past the line start; the step width is that of the
                        // character being passed, read at newOffset - 1.
                        if (draggingHandle.offset > layout.getLineStart(draggingHandle.line) + 1) {
                            newOffset = draggingHandle.offset - 1;
                            newcharWidth2 = SelectionController.this.textView.getPaint().measureText(SelectionController.this.textView.getText().charAt(newOffset - 1) + "");
                            newcharWidth = draggingHandle.point.x - newcharWidth2;
                            newUpPos.x = this.touchPoint.x - newcharWidth2;

                            canMove = true;
                        }
                    } else if (draggingHandle.offset < layout.getLineEnd(draggingHandle.line)) {
                        // Moving right may reach the line end offset; a dX of exactly 0 also lands
                        // here but cannot pass the distance test below.
                        newOffset = draggingHandle.offset + 1;
                        newcharWidth2 = SelectionController.this.textView.getPaint().measureText(SelectionController.this.textView.getText().charAt(newOffset - 1) + "");
                        newcharWidth = draggingHandle.point.x + newcharWidth2;
                        newUpPos.x = this.touchPoint.x + newcharWidth2;

                        canMove = true;
                    }

                    newOffsetX = newcharWidth - SelectionController.this.offsetX;

                    // A new x outside the padded width, after subtracting offsetX, blocks the
                    // step.
                    if (newOffsetX < 0.0F || newOffsetX > lineCount) {
                        canMove = false;
                    }

                    // The step needs a drag farther than one character: with a 12 px character and
                    // dX 15 the handle moves one character and the anchor 12 px, leaving 3 px
                    // towards the next step.
                    if (canMove && Math.abs(dX) > newcharWidth2) {
                        draggingHandle.offset = newOffset;
                        draggingHandle.point.x = newcharWidth;
                        this.touchPoint.x = newUpPos.x;
                        moved = true;
                    } else {
                        moved = false;
                    }

                    // Vertical step of one line
                    newLineY = 0.0F;
                    lineHeight = 0.0F;
                    offset = 0;
                    canMove = false;

                    // Upward steps use the current line's height and downward steps the next
                    // line's; the new bottom must stay between 0 and lineTop after subtracting
                    // offsetY.
                    if (dY < 0.0F) {
                        if (draggingHandle.line > 0) {
                            offset = draggingHandle.line - 1;
                            lineHeight = layout.getLineBottom(draggingHandle.line) - layout.getLineTop(draggingHandle.line);
                            newLineY = draggingHandle.point.y - lineHeight;
                            newUpPos.y = this.touchPoint.y - lineHeight;

                            canMove = !(newLineY - SelectionController.this.offsetY < 0.0F);
                        }
                    } else if (draggingHandle.line < layout.getLineCount() - 1) {
                        offset = draggingHandle.line + 1;
                        lineHeight = layout.getLineBottom(offset) - layout.getLineTop(offset);
                        newLineY = draggingHandle.point.y + lineHeight;
                        newUpPos.y = this.touchPoint.y + lineHeight;

                        canMove = !(newLineY - SelectionController.this.offsetY > lineTop);
                    }

                    if (canMove && Math.abs(dY) > lineHeight) {
                        draggingHandle.line = offset;
                        draggingHandle.point.y = newLineY;
                        this.touchPoint.y = newUpPos.y;

                        // After a line change the offset is re-derived from the kept x on the new
                        // line, the start handle adding one for its one-past convention, and x
                        // snaps to the layout for that offset; an offset outside 1 to the text
                        // length keeps the old offset and x while the line still changes.
                        offset = layout.getOffsetForHorizontal(draggingHandle.line, draggingHandle.point.x);
                        if (handleType == 1) {
                            offset += 1;
                        }

                        if (offset >= 1 && offset <= SelectionController.this.textView.length()) {
                            if (handleType == 1) {
                                newcharWidth = layout.getPrimaryHorizontal(offset - 1);
                            } else {
                                newcharWidth = layout.getPrimaryHorizontal(offset);
                            }

                            draggingHandle.offset = offset;
                            draggingHandle.point.x = newcharWidth;
                            this.touchPoint.x = newUpPos.x;
                        }

                        moved = true;
                    }

                    if (moved) {
                        boolean crossed = false;

                        // On a crossing the other end moves one offset in the drag direction
                        // before the roles swap. Example: start dragged to 8 past end 7 makes end
                        // 8, and after the swap both are 8, highlighting character 7.
                        switch (this.handleType) {
                            case 1:
                                if (draggingHandle.offset > otherHandle.offset) {
                                    otherHandle.offset++;
                                    crossed = true;
                                }
                                break;
                            case 2:
                                if (draggingHandle.offset < otherHandle.offset) {
                                    otherHandle.offset--;
                                    crossed = true;
                                }
                        }

                        // The handles passed each other: swap their roles
                        if (crossed) {
                            SelectionHandle newHandle;
                            if (this.handleType == 1) {
                                newHandle = SelectionController.this.endHandle;
                            } else {
                                newHandle = SelectionController.this.startHandle;
                            }

                            // Positions, handle references and both handleType values are swapped
                            // together, so each view keeps driving the same SelectionRange end
                            // under its new role.
                            HandlePosition swapped = SelectionController.this.selection.start;
                            SelectionController.this.selection.start = SelectionController.this.selection.end;
                            SelectionController.this.selection.end = swapped;

                            SelectionHandle previousStart = SelectionController.this.startHandle;
                            SelectionController.this.startHandle = SelectionController.this.endHandle;
                            SelectionController.this.endHandle = previousStart;

                            this.handleType = this.handleType == 1 ? 2 : 1;
                            newHandle.handleType = newHandle.handleType != 1 ? 1 : 2;

                            // Both handles refresh their flip and redraw, since the filled
                            // quadrant depends on the handle type.
                            this.refreshFlip();
                            this.invalidate();

                            newHandle.refreshFlip();
                            newHandle.invalidate();
                        } else {
                            this.refreshFlip();
                            this.invalidate();
                        }

                        // Passing true makes updateSelection also update the sticker's word range.
                        updateSelection(SelectionController.this, SelectionController.this.selection.start.offset, SelectionController.this.selection.end.offset, true);
                    }
                default:
            }

            return true;
        }

        /**
         * Reports whether the popup is showing rather than the view's own visibility.
         */
        @Override
        public final boolean isShown() {
            return this.popup != null && this.popup.isShowing();
        }

        /**
         * Gives the static updatePopupPosition access to the enclosing controller through a handle
         * instance.
         */
        private SelectionController outer() {
            return SelectionController.this;
        }
    }
}
