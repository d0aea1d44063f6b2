/*
 * Builds a SENDTO intent with a bare mailto URI, so only apps that handle email match it. The
 * subject comes from a string resource formatted with the app name.
 */
package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import timewarp.scan.video.timewarpscan.R

/**
 * Settings' feedback button: opens a mail app with the feedback subject; the user picks the
 * recipient (the code names no address).
 */
class FeedbackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "You don't have any matching application!", Toast.LENGTH_SHORT).show()
        }
    }
}
