/*
 * Tab configuration strategy that gives each tab a custom view inflated from item_tab_layout. The
 * title comes from calling titleProvider with the tab's position.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import checks.NonNullChecks;
import functions.UnaryFunction;

import com.google.android.material.tabs.TabLayout;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import timewarp.scan.video.timewarpscan.R;

public final class TabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final ITabLayout tabLayout;
    public final UnaryFunction titleProvider;
    public final ViewPager2 viewPager;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ITabLayout layout = this.tabLayout;
        UnaryFunction getName = this.titleProvider;
        ViewPager2 pager = this.viewPager;
        NonNullChecks.checkNotNullParameter(layout, "this$0");
        NonNullChecks.checkNotNullParameter(getName, "$getName");
        NonNullChecks.checkNotNullParameter(pager, "$viewPager");
        // Inflated against the tab layout for its layout params but not attached, because the tab
        // adds the view itself through setCustomView. The title is whatever titleProvider returns
        // for the position, which must be a CharSequence.
        View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_tab_layout, layout, false);
        ((TextView) view.findViewById(R.id.tv)).setText((CharSequence) getName.invoke(Integer.valueOf(position)));
        // Installs the inflated view as the tab's custom view; the mediator moves the pager when a
        // tab is selected.
        tab.setCustomView(view);
    }

    /**
     * viewPager is kept only for the null check in onConfigureTab.
     */
    public TabConfigurator(ITabLayout tabLayout, UnaryFunction titleProvider, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.titleProvider = titleProvider;
        this.viewPager = viewPager;
    }
}
