/*
 * Builds a new combined list on each call: rows for TemplateSource's template items first, then
 * rows for its template categories. Each source is awaited in turn with blockingGet. The call
 * therefore blocks until both sources finish, and an error from either one fails the whole call.
 */
package catalog;

import checks.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class GradientListLoader implements Callable {
    public static final GradientListLoader instance = new GradientListLoader();

    @Override
    public final Object call() {
        ArrayList gradientItems = new ArrayList<>();

        TemplateSource templateSource = TemplateSource.INSTANCE;

        Object imageData = templateSource.getTemplateItems().map(new GradientItemMapper()::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(imageData, "GradientRepository.getIm…           .blockingGet()");
        gradientItems.addAll((Collection) imageData);

        // Runs only after the image rows have been added, which keeps the image rows ahead of the
        // colour rows.
        Object colorData = templateSource.getTemplateCategories().map(new DecorationItemMapper()::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "GradientRepository.getCo…           .blockingGet()");
        gradientItems.addAll((Collection) colorData);
        return gradientItems;
    }
}
