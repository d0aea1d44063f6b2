/*
 * Builds the gradient picker list in three parts, blocking on TemplateSource for each of the last
 * two. First comes a GradientNoneItem, then image items mapped by ImageBrushMapper from the
 * template items, then gradient colour items mapped by ColorItemMapper from the template
 * categories.
 */
package catalog;

import checks.NonNullChecks;
import ui.items.GradientNoneItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class GradientsLoader implements Callable {
    /**
     * The only constructor sets this to true, so the "none" entry is always first.
     */
    public final boolean includeImages;

    @Override
    public Object call() {
        ArrayList getit = new ArrayList();

        if(includeImages) getit.add(GradientNoneItem.INSTANCE);

        TemplateSource holder = TemplateSource.INSTANCE;
        // Both lookups block in turn, so the images are always loaded and appended before the
        // colour gradients.
        Object data = holder.getTemplateItems().map(new ImageBrushMapper()::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(data, "GradientRepository.getIm\u2026           .blockingGet()");
        getit.addAll((Collection) data);

        Object colordata = holder.getTemplateCategories().map(new ColorItemMapper()::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colordata, "GradientRepository.getCo\u2026           .blockingGet()");
        getit.addAll((Collection) colordata);
        return getit;

    }

    public GradientsLoader(){
        this.includeImages = true;
    }
}
