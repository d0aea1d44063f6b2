package observers

import android.content.Intent
import androidx.lifecycle.Observer
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity
import timewarp.scan.video.timewarpscan.ui.feature.splash.SplashActivity

/**
 * The splash's observer of its ad-shown event: shown or not, the start goes on to the language
 * screen and the splash closes (app.background.ActionObserver's splash kind does the same).
 */
class AdShownObserver(private val splash: SplashActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        splash.startActivity(Intent(splash, SelectLanguageActivity::class.java))
        splash.finish()
    }
}
