/*
 * Supplies a new app.font2.TextLayout on each invoke, with keepWords off and autoWidth on;
 * INSTANCE is the shared supplier.
 */
package render;

public final class DefaultOptionsSupplier implements kotlin.jvm.functions.Function0<Object> {
    public static final DefaultOptionsSupplier INSTANCE = new DefaultOptionsSupplier();

    @Override
    public final Object invoke() {
        app.font2.TextLayout options = new app.font2.TextLayout();
        options.keepWords = false;
        options.autoWidth = true;
        return options;
    }
}
