/*
 * On click, starts the language selection activity from the fragment's context. It passes the
 * boolean extra IN_APP set to true, so that screen can tell it was opened from inside the app.
 */
package actions

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity

/**
 * Settings' language button: opens the language list from inside the app (extra IN_APP), which
 * returns to the main screen once a language is confirmed.
 */
class LanguageClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, SelectLanguageActivity::class.java).putExtra("IN_APP", true))
    }
}
