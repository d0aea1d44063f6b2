/*
 * Abstract data-binding base for a layout whose only bound view is an aspect-ratio recycler view,
 * which it keeps as a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

public abstract class AspectRatioListBaseBinding extends ViewDataBinding {

    @NonNull
    public final AspectRatioRecyclerView aspectRatioList;

    public AspectRatioListBaseBinding(View root, AspectRatioRecyclerView list) {
        super(null, root, 0);
        this.aspectRatioList = list;
    }
}
