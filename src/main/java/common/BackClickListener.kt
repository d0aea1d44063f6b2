package common

import android.view.View
import androidx.activity.ComponentActivity

/**
 * A toolbar's back arrow: goes back as the system back does. [kind] is the decompiled dispatcher's;
 * the shape cut-out screen uses 0.
 */
class BackClickListener(private val activity: ComponentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
