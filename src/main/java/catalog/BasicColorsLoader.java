/*
 * Builds the fixed entries of the background picker. The list holds a white colour item, then a
 * black colour item, each titled from a string resource, then one BackgroundGroupItem per FitMode
 * constant in declaration order. The Android context comes from AppContextHolder, so the holder
 * must be set before call runs. Each call returns a new list.
 */
package catalog;

import android.content.Context;
import android.graphics.Color;

import app.editor.FitMode;
import app.model.ColorData;
import binding.AppContextHolder;
import checks.NonNullChecks;
import timewarp.scan.video.timewarpscan.R;
import ui.items.BackgroundGroupColorItem;
import ui.items.BackgroundGroupItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BasicColorsLoader implements Callable {
    public static final BasicColorsLoader INSTANCE = new BasicColorsLoader();
    @Override
    public final Object call() {
        ArrayList basicColors = new ArrayList();
        Context context = AppContextHolder.context;
        // If the context is null, throwUninitialized is called, and the trailing throw null makes
        // sure execution never goes on past this point even if that helper returns.
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String whiteTitle = context.getString(R.string.white);
        NonNullChecks.checkNotNullExpressionValue(whiteTitle, "EditorApp.context.getString(title)");
        int white  = Color.WHITE;
        ColorData interiorColor1 = new ColorData(white);
        BackgroundGroupColorItem item1 = new BackgroundGroupColorItem(whiteTitle, interiorColor1);
        basicColors.add(item1);
        // The holder is read again rather than reusing the earlier local, so the same null guard
        // is repeated before the second string lookup.
        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String blackTitle = context2.getString(R.string.black);
        NonNullChecks.checkNotNullExpressionValue(blackTitle, "EditorApp.context.getString(title)");
        ColorData defaultColor = new ColorData(Color.BLACK);
        BackgroundGroupColorItem item2 = new BackgroundGroupColorItem(blackTitle, defaultColor);
        basicColors.add(item2);
        // FitMode.values() returns its constants in declaration order, so the group items keep
        // that order.
        FitMode[] fitModes = FitMode.values();
        int fitMode_size = fitModes.length;
        ArrayList groups = new ArrayList(fitMode_size);
        for(FitMode fitMode : fitModes){
            NonNullChecks.checkNotNullParameter(fitMode, "backgroundGroup");
            BackgroundGroupItem groupItem = new BackgroundGroupItem(fitMode);
            groups.add(groupItem);
        }
        // The groups go after the two colours, so with N fit modes the result has N + 2 entries
        // and the colours always come first.
        basicColors.addAll(groups);
        return basicColors;
    }

}
