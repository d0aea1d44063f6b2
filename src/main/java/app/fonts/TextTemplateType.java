/*
 * Maps each text template kind to a string key and looks kinds up by that key without regard to
 * case.
 */
package app.fonts;

import androidx.annotation.Nullable;

public enum TextTemplateType {
    BLOCKS("type_1"),
    BLOCK_CONDENSED("type_2"),
    BLOCKS_LIGHT("type_3"),
    CELEBRATE_SIMPLE("type_4"),
    EQUAL_WIDTH("type_5"),
    ROTATED("type_6"),
    MASKED("type_7"),
    SUNSHINE("type_8"),
    MASKED_BADGE("type_9"),
    MASKED_SPEED_BUBBLE("type_10"),
    MASKED_SPEED_BUBBLE_COMIC("type_11"),
    BLUE_FRIDAY("type_12"),
    EQUAL_WIDTH_FAT("type_13"),
    MULTILINE("type_14");

    /**
     * Key used to match external type strings.
     */
    public final String typeName;

    private TextTemplateType(String str) {
        this.typeName = str;
    }

     @Nullable
     public static TextTemplateType fromTypeName(@Nullable String str) {
         // Linear scan; for example "TYPE_3" returns BLOCKS_LIGHT. A null or unknown key matches
         // nothing and yields null, since equalsIgnoreCase is false for null.
         for (TextTemplateType type : values()) {
             if (type.typeName.equalsIgnoreCase(str)) return type;
         }
         return null;
     }
}
