package app.media2;

/** The result a {@link ResultCallback} is handed; its callers read no member of it. */
public final class CallbackResult {
}
