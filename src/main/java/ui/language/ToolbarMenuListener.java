/*
 * Handles the toolbar menu click on the language selection screen by applying the first selected
 * language. It converts that item's data to a Locale, clears the stored locale, applies the new
 * one to the activity and records in settings that a language has been chosen. The next screen
 * depends on how this one was opened: with an IN_APP extra it starts MainActivity with extra
 * flags, otherwise it starts IntroActivity and finishes itself.
 */
package ui.language;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import adapter2.ItemAdapter;

import app.locale.LocaleManager;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.ui.MainActivity;
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity;
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity;

import kotlin.collections.CollectionsKt;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final SelectLanguageActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SelectLanguageActivity selectActivity = activity;
        SelectLanguageActivity.Companion companion = SelectLanguageActivity.Companion;
        Intrinsics.checkNotNullParameter(selectActivity, "this$0");
        ItemAdapter<LanguageItem> itemAdapter = selectActivity.languageAdapter;
        // With no adapter or no selected item nothing happens, and the click is still reported as
        // unhandled.
        if (itemAdapter != null) {
            LanguageItem languageItem = CollectionsKt.firstOrNull(itemAdapter.getSelectedItems());
            if (languageItem != null) {
                LocaleManager localeManager = LocaleManager.Companion.getInstance();
                Locale locale = LanguageUtils.toLocale(languageItem.getData());
                localeManager.getLocaleStore().clear();
                localeManager.applyLocale(selectActivity, locale);
                // This flag is written only after the locale has been applied, and only when a
                // language was actually selected.
                selectActivity.getSettings().getStore()
                        .putBoolean("PREF_SELECTED_LANGUAGE", true);
                // The IN_APP branch does not call finish on this activity itself.
                if (selectActivity.getIntent().hasExtra("IN_APP")) {
                    Intent intent = new Intent(selectActivity, MainActivity.class);
                    intent.addFlags(67141632);
                    selectActivity.startActivity(intent);
                } else {
                    selectActivity.startActivity(new Intent(
                            selectActivity,
                            IntroActivity.class
                    ));
                    selectActivity.finish();
                }
            }
        }
        // false is returned in every case, so the toolbar treats the click as not consumed.
        return false;
    }

    public ToolbarMenuListener(SelectLanguageActivity activity) {
        this.activity = activity;
    }
}
