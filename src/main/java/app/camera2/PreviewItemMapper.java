/*
 * Maps a list of text template types to preview items, and holds small lookups that turn integer
 * codes into fixed names. Each preview item gets the absolute path of its template's cached file.
 * It also gets a tier list that depends on the item's position and on whether text templates were
 * unlocked recently.
 */
package app.camera2;

import app.editor.Tier;
import app.fonts.TextTemplateType;
import app.functional.Function;
import app.media2.ListFactory;
import app.render.TextTemplateCache;
import collections.CollectionUtils;
import checks.NonNullChecks;
import ui.UnlockPolicy;
import ui.items.TextTemplateItem;

import java.util.ArrayList;
import java.util.List;

public final class PreviewItemMapper implements Function {
    public static final PreviewItemMapper INSTANCE = new PreviewItemMapper();

    @Override
    public Object apply(Object obj) {
        // Output keeps the input order and size; a null list is rejected by the parameter check
        // before any iteration.
        List list = (List) obj;
        NonNullChecks.checkNotNullParameter(list, "list");
        int i = 0;
        int capacity = CollectionUtils.sizeOrDefault(list, 10);
        ArrayList arrayList = new ArrayList(capacity);
        for (Object obj2 : list) {
            int next = i + 1;
            // i only goes negative once the position counter has wrapped past Integer.MAX_VALUE,
            // which is reported as an index overflow instead of giving wrong positions.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            TextTemplateType textTemplateType = (TextTemplateType) obj2;
            String absolutePath = TextTemplateCache.INSTANCE.getTemplateFile(textTemplateType).getAbsolutePath();
            NonNullChecks.checkNotNullValue(absolutePath, "previewImageFile.absolutePath");
            UnlockPolicy unlockPolicy = UnlockPolicy.INSTANCE;
            // Positions below getFreeLayerLimit() are always FREE, and the unlock check is skipped
            // for them. Later positions are FREE only while the unlock is within the expiry
            // window, and otherwise get ADS and PREMIUM. Example: with limit 2 and no recent
            // unlock, positions 0 and 1 get FREE and position 2 gets ADS and PREMIUM.
            List tiers = i < unlockPolicy.getFreeLayerLimit() || unlockPolicy.isUnlockedWithin("unlock_text_templates", unlockPolicy.getStickerExpiryMillis()) ? ListFactory.listOf(Tier.FREE) : ListFactory.listOfArray(new Tier[]{Tier.ADS, Tier.PREMIUM});
            arrayList.add(new TextTemplateItem(absolutePath, textTemplateType, tiers));
            i = next;
        }
        return arrayList;
    }

    /**
     * Codes 1 to 3 map to names; any other code throws NullPointerException through throw null.
     */
    public static String deviceTypeName(int i) {
        if (i == 1) {
            return "ctv";
        }
        if (i == 2) {
            return "mobile";
        }
        if (i != 3) {
            throw null;
        }
        return "other";
    }

    /**
     * Codes outside 1 to 5 return the text "null", not a null reference.
     */
    public static String sessionStateName(int i) {
        if (i == 1) {
            return "UNINITIALIZED";
        }
        if (i == 2) {
            return "SESSION_INITIALIZED";
        }
        if (i == 3) {
            return "ON_CAPTURE_SESSION_STARTED";
        }
        if (i == 4) {
            return "ON_CAPTURE_SESSION_ENDED";
        }
        if (i == 5) {
            return "CLOSED";
        }
        return "null";
    }

    /**
     * Covers codes 1 to 10 in order; anything else gives the text "null".
     */
    public static String inflaterStateName(int i) {
        if (i == 1) {
            return "HEADER";
        }
        if (i == 2) {
            return "HEADER_EXTRA_LEN";
        }
        if (i == 3) {
            return "HEADER_EXTRA";
        }
        if (i == 4) {
            return "HEADER_NAME";
        }
        if (i == 5) {
            return "HEADER_COMMENT";
        }
        if (i == 6) {
            return "HEADER_CRC";
        }
        if (i == 7) {
            return "INITIALIZE_INFLATER";
        }
        if (i == 8) {
            return "INFLATING";
        }
        if (i == 9) {
            return "INFLATER_NEEDS_INPUT";
        }
        if (i == 10) {
            return "TRAILER";
        }
        return "null";
    }

    /**
     * Only 1 and 2 have names; every other code gives the text "null".
     */
    public static String directionName(int i) {
        if (i == 1) {
            return "INBOUND";
        }
        if (i == 2) {
            return "OUTBOUND";
        }
        return "null";
    }
}
