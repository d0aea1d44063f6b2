/*
 * Groups theme-aware drawable creation and inflation from XML, plus reading a TypedArray's
 * changing-configurations mask. These calls sit behind static methods in a class annotated
 * @RequiresApi(21), so they can be called only where API 21 or later is checked.
 */
package p;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RequiresApi(21)
public final class b_2 {

    @NonNull
    public static Drawable a(@NonNull Resources resources, @NonNull XmlPullParser xmlPullParser, @NonNull AttributeSet attributeSet, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        // The parser must be positioned at the drawable's element. The theme may be null, as the
        // annotation allows.
        return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
    }

    public static int b(@NonNull TypedArray typedArray) {
        // Returns the bit mask of configuration changes that can alter the values in this array.
        return typedArray.getChangingConfigurations();
    }

    public static void c(@NonNull Drawable drawable, @NonNull Resources resources, @NonNull XmlPullParser xmlPullParser, @NonNull AttributeSet attributeSet, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        // This fills in an existing drawable in place rather than creating a new one. The same
        // parser-position and theme rules as a() apply.
        drawable.inflate(resources, xmlPullParser, attributeSet, theme);
    }
}
