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
    TabLayout.d_2 {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        d(this)
        setBackgroundResource(R.drawable.bg_tab_layout)
    }

    abstract class TabSelectionAdapter : TabLayout.d_2 {
        /**
         * a() is fixed as a no-op that subclasses cannot override, and c() defaults to a no-op
         * too.
         */
        final override fun a() {
        }
        override fun c(tab: TabLayout.g_2?) {}
    }

    override fun b(tab: TabLayout.g_2?) {
        tab?.e?.run {
            val tv = findViewById<TextView>(R.id.tv)
            // Only tabs with a custom view change; bold is applied to the tv inside that view.
            tv.typeface = Typeface.create(tv.typeface, Typeface.BOLD)
        }
    }

    override fun c(tab: TabLayout.g_2) {
        tab.e?.run {
            val tv = findViewById<TextView>(R.id.tv)
            // Restores the normal weight on the same tv that was bolded when the tab was selected.
            tv.typeface = Typeface.create(tv.typeface, Typeface.NORMAL)
        }
    }

    override fun setupWithViewPager(vp: ViewPager?) {
        super.setupWithViewPager(vp)

        // With no pager, the tabs keep the views the base class created.
        if (vp == null) return

        for (tabIndex in 0 until tabCount) {
            val tab = l(tabIndex) ?: continue
            // Every tab gets item_tab_layout, so the bold and normal toggling can find R.id.tv.
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this, false)
            customView.findViewById<TextView>(R.id.tv).text = vp.adapter?.getPageTitle(tabIndex)

            tab.a(customView)
        }
    }

    fun addTabs(vararg titles: String) {
        titles.forEach { title ->
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this, false)
            customView.findViewById<TextView>(R.id.tv).text = title
            val tab = m()
            tab.a(customView)

            e(tab, c.isEmpty())
        }
    }

    override fun a() {}
}
