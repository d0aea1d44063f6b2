package cursor;

/** A text selection: its two ends and the selected text. */
public final class SelectionRange {
    public HandlePosition start = new HandlePosition();
    public HandlePosition end = new HandlePosition();
    public String selectedText;

    /** Forgets the selection: both ends back to the start of the text, no text. */
    public void reset() {
        start = new HandlePosition();
        end = new HandlePosition();
        selectedText = null;
    }
}
