/*
 * A click listener that opens the policy address from string resources in whatever app handles a
 * view intent.
 */
package policy

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import timewarp.scan.video.timewarpscan.R

/**
 * Settings' privacy policy button (kind 1): opens the policy page (string url_policy) in a
 * browser.
 */
class PolicyClickListener(private val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment has been detached by the time the click arrives.
        val context = fragment.requireContext()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_policy))))
    }
}
