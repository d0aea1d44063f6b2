/*
 * Abstract binding that holds one ViewPager2 supplied by the subclass and registers no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    public PagerBinding(View root_, ViewPager2 pager) {
        super(null, root_, 0);
        this.pager = pager;
    }
}
