/*
 * Bolds the label with id tv inside a tab when it is selected and returns it to normal weight when
 * it is unselected. Tabs whose view lacks that label are left alone.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.albevio.piceditor.photoeffect.view.ITabLayout
import timewarp.scan.video.timewarpscan.R

class TabStyleListener : ITabLayout.TabSelectionAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabIndicator = tab?.view?.findViewById<TextView>(R.id.tv)
        tabIndicator ?: return
        tabIndicator.setTypeface(tabIndicator.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabIndicator = tab?.view?.findViewById<TextView>(R.id.tv)

        tabIndicator ?: return
        // Typeface.create builds a non-bold variant of the current face, clearing the bold applied
        // on selection.
        tabIndicator.typeface = Typeface.create(tabIndicator.typeface, Typeface.NORMAL)
    }
}
