package catalog;

import checks.NonNullChecks;
import ui.items.GradientNoneItem;
import mappers.BackgroundMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Gradient picker list: the none item, then image gradients, then colour gradients. The only
 * constructor sets includeImages to true.
 */
public final class GradientsLoader implements Callable {
    public final boolean includeImages;

    @Override
    public Object call() {
        ArrayList getit = new ArrayList();

        BackgroundMapper mapper = new BackgroundMapper();
        if(includeImages) getit.add(GradientNoneItem.INSTANCE);

        GradientPresetHolder holder = GradientPresetHolder.INSTANCE;
        // Both sources are read with blocking calls, in this order, so images always come before
        // colours.
        Object data = holder.getImages().map(new ImageBrushMapper(mapper)).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(data, "GradientRepository.getIm\u2026           .blockingGet()");
        getit.addAll((Collection) data);

        Object colordata = holder.getColors().map(new ColorItemMapper(mapper)).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colordata, "GradientRepository.getCo\u2026           .blockingGet()");
        getit.addAll((Collection) colordata);
        return getit;

    }

    public GradientsLoader(){
        this.includeImages = true;
    }
}
