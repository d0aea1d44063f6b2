/*
 * Keeps one reference, set once in the constructor and never reassigned, to the object a selection
 * belongs to.
 */
package listener;

/**
 * The screen a text selection belongs to (the colour-word screen): SelectionController keeps the
 * selected sticker's word colour range in step with the selection through its owner.
 */
public class WordSelectionListener {
    public final Object owner;

    public WordSelectionListener(Object owner) {
        this.owner = owner;
    }
}
