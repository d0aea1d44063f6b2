package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import timewarp.scan.video.timewarpscan.R;

/**
 * Binding of layout activity_intro (written as the binding compiler would generate it): the page
 * pager and the next button.
 */
public final class IntroBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final ViewPager2 pager;
    public final View buttonNext;

    private IntroBinding(View root) {
        this.root = root;
        this.pager = root.findViewById(R.id.pager);
        this.buttonNext = root.findViewById(R.id.buttonNext);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IntroBinding inflate(LayoutInflater inflater) {
        return new IntroBinding(inflater.inflate(R.layout.activity_intro, null, false));
    }
}
