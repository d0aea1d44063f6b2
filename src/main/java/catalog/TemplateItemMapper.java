/*
 * Holds two functions picked by $id. Id 0 turns text template types into expandable template rows.
 * Each row gets a preview file path from TextTemplateCache and tiers chosen by UnlockPolicy. Any
 * other id checks its Long input for null and otherwise ignores it, returning the captured
 * argument.
 */
package catalog;

import app.editor.Tier;
import checks.NonNullChecks;
import collections.CollectionUtils;
import app.media2.ListFactory;
import app.fonts.TextTemplateType;
import app.functional.Function;
import ui.items.ExpandTextTemplateItem;
import app.mapping.PremiumItemMapper;
import app.render.TextTemplateCache;
import ui.UnlockPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TemplateItemMapper implements Function {
    public final Object argument;
    public final int $id;

    @Override
    public final Object apply(Object obj) {
        switch ($id) {
            case 0:
                PremiumItemMapper premiumItemMapper = (PremiumItemMapper) this.argument;
                NonNullChecks.checkNotNullParameter(premiumItemMapper, "$mapper");

                Iterable<TextTemplateType> templateList = (List) obj;
                NonNullChecks.checkNotNullParameter(templateList, "it");
                int size = CollectionUtils.collectionSizeOrDefault(templateList, 10);
                ArrayList<ExpandTextTemplateItem> items = new ArrayList<>(size);

                // The zero-based position of the current template, compared with the free limit
                // below.
                int freeLimitIndex = 0;
                for (TextTemplateType templateType: templateList) {
                    int currentIndex = freeLimitIndex;
                    freeLimitIndex++;
                    // The position can only go negative after an int overflow past
                    // Integer.MAX_VALUE templates; throwIndexOverflow then ends the mapping.
                    if (currentIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }

                    TextTemplateCache cache = TextTemplateCache.INSTANCE;
                    File previewFile = cache.getTemplateFile(templateType);

                    UnlockPolicy policy = UnlockPolicy.INSTANCE;

                    List tiers;

                    // The first templates, or all of them once unlocked, are free
                    boolean isUnderFreeLimit = (currentIndex >= policy.getFreeLayerLimit()
                            && !policy.isUnlockedWithin("unlock_text_templates", policy.getStickerExpiryMillis())) ? false : true;

                    if (isUnderFreeLimit) {
                        tiers = ListFactory.listOf(Tier.FREE);
                    }
                    else {
                        // Locked rows list ADS ahead of PREMIUM.
                        tiers = ListFactory.listOfItems(new Tier[]{Tier.ADS, Tier.PREMIUM});
                    }

                    String previewPath = previewFile.getAbsolutePath();
                    NonNullChecks.checkNotNullExpressionValue(previewPath, "previewImageFile.absolutePath");

                    ExpandTextTemplateItem.Data data = new ExpandTextTemplateItem.Data(tiers, previewPath, templateType);

                    items.add(new ExpandTextTemplateItem(data));
                }

                return items;

            default:
                Object timestamp = this.argument;
                NonNullChecks.checkNotNullParameter((Long) obj, "it");
                // The input Long is only null-checked; the value captured at construction is what
                // callers get back.
                return timestamp;
        }
    }

    public TemplateItemMapper(Object obj, int i) {
        this.$id = i;
        this.argument = obj;
    }
}
