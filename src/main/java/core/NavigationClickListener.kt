package core

import android.view.View
import androidx.activity.ComponentActivity

/**
 * The toolbar's navigation (back) icon: acts as the back key of [activity]. [kind] is the decompiled
 * dispatcher's kind; the hand-draw screen uses 0.
 */
class NavigationClickListener(private val activity: ComponentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
