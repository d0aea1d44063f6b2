/*
 * A single-method callback that takes an untyped value, so each implementation casts it itself.
 */
package app.media2;

/** Receives one object (Helpers takes the result of an asset-pack sync through it). */
public interface ObjectConsumer {
    void accept(Object value);
}
