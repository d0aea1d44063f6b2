/*
 * Returns PreviewSource.previewBuffer, filling it with every TextTemplateType value in declaration
 * order on the first call while it is empty. Later calls return the same buffer unchanged.
 */
package catalog;

import kotlin.collections.CollectionsKt;
import app.fonts.TextTemplateType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TemplateListLoader implements Callable {
    public static final TemplateListLoader instance = new TemplateListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = PreviewSource.previewBuffer;
        if (buffer.isEmpty()) {
            CollectionsKt.addAll(buffer, TextTemplateType.values());
        }
        return buffer;
    }
}
