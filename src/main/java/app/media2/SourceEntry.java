package app.media2;

/** One source entry, as a {@link SourceHolder} keeps it; its callers read no member of it. */
public final class SourceEntry {
}
