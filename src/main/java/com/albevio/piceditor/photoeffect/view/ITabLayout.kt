/*
 * TabLayout that is its own selection listener: it bolds the selected tab's text and sets the tab
 * being left back to normal weight. The text sits in an item_tab_layout custom view, attached
 * either from a ViewPager's page titles or from addTabs strings; tabs without a custom view are
 * skipped by the null check.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import timewarp.scan.video.timewarpscan.R

class ITabLayout(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs, 0),
    TabLayout.OnTabSelectedListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        addOnTabSelectedListener(this)
        setBackgroundResource(R.drawable.bg_tab_layout)
    }

    /**
     * Base for outside listeners: reselection is ignored and cannot be overridden, and unselection
     * defaults to doing nothing.
     */
    abstract class TabSelectionAdapter : TabLayout.OnTabSelectedListener {
        final override fun onTabReselected(tab: TabLayout.Tab?) {
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.run {
            val tv = findViewById<TextView>(R.id.tv)
            // Typeface.create derives the bold style of the TextView's current family.
            tv.typeface = Typeface.create(tv.typeface, Typeface.BOLD)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.run {
            val tv = findViewById<TextView>(R.id.tv)
            tv.typeface = Typeface.create(tv.typeface, Typeface.NORMAL)
        }
    }

    override fun setupWithViewPager(vp: ViewPager?) {
        // Super builds the tabs from the pager's adapter, so custom views can only be attached
        // after it returns.
        super.setupWithViewPager(vp)

        if (vp == null) return

        for (tabIndex in 0 until tabCount) {
            val tab = getTabAt(tabIndex) ?: continue
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this, false)
            customView.findViewById<TextView>(R.id.tv).text = vp.adapter?.getPageTitle(tabIndex)

            tab.setCustomView(customView)
        }
    }

    fun addTabs(vararg titles: String) {
        titles.forEach { title ->
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this, false)
            customView.findViewById<TextView>(R.id.tv).text = title
            val tab = newTab()
            tab.setCustomView(customView)

            // The custom view is set before addTab so that selecting the first tab, the only one
            // passed true, finds the TextView to bold.
            addTab(tab, tabCount == 0)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /** Listens to tab selection with [listener] (the feature/layer tabs' switch). */
    fun addTabSelectionListener(listener: TabSelectionAdapter) = addOnTabSelectedListener(listener)
}
