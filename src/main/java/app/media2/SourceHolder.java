/*
 * Wraps one SourceEntry in a final reference set at construction.
 */
package app.media2;

public final class SourceHolder {
    public final SourceEntry source;

    public SourceHolder(SourceEntry source) {
        this.source = source;
    }
}
