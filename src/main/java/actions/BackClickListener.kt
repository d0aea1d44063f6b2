/*
 * On click, pops the fragment's navigation back stack one step, through the NavController that
 * findNavController finds from the fragment.
 */
package actions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The settings toolbar's back arrow: returns to the screen that opened the settings.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
