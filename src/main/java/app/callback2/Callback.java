package app.callback2;
/** Marker for the callback2 hooks. */
public interface Callback {
}
