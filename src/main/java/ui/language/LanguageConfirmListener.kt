/*
 * On an ad click, applies the locale of the first selected language and records that a language
 * was chosen, then routes: with the IN_APP extra it opens MainActivity with clearing flags,
 * otherwise it opens IntroActivity and finishes this screen.
 */
package ui.language

import android.content.Intent
import app.splash.AdEventInfo
import app.locale.LocaleManager
import timewarp.scan.video.timewarpscan.ui.MainActivity
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity

// Applies the selected language when the ad is clicked, then opens the next screen.
class LanguageConfirmListener(val activity: SelectLanguageActivity) : AdEventInfo {
    override fun onAdClicked() {
        // Nothing happens if there is no adapter or no selected item.
        val adapter = activity.languageAdapter ?: return
        val item: LanguageItem = adapter.getSelectedItems().firstOrNull() ?: return
        activity.apply {
            LocaleManager.getInstance().applyLocale(this, LanguageUtils.toLocale(item.data))
            settings.store.putBoolean("PREF_SELECTED_LANGUAGE", true)
            if(intent.hasExtra("IN_APP")){
                val i = Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(i)
            }else{
                startActivity(Intent(this, IntroActivity::class.java))
                finish()
            }
        }
    }
}
