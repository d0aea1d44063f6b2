/*
 * A data-binding mapper that hands off to four library mappers and itself supplies no binding for
 * any layout. getDataBinder checks for a view tag only when layoutIds maps the layout to a
 * positive value, and returns null either way. getLayoutId and convertBrIdToString return 0 and
 * null for every input.
 */
package timewarp.scan.video.timewarpscan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * SparseIntArray.get returns 0 for an absent key, so any layout id not stored here skips the
     * tag check.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);
    ;

    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        // A capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lyrebirdstudio.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        result.add(new com.lyrebirdstudio.croppylib.DataBinderMapperImpl());
        result.add(new com.albevio.piceditor.photoeffect.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
        if(layoutIds.get(layoutId) > 0)
        {
            if(view.getTag() == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
    {
        // An empty array returns null before views[0] would be read, which would otherwise throw.
        if(views.length == 0)
        {
            return null;
        }
        if(layoutIds.get(layoutId) > 0)
        {
            // Only the first view's tag is checked; the other views are not inspected.
            if(views[0].getTag() == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** This module's own layouts carry no binding; the listed mappers resolve the tags. */
    @Override
    public int getLayoutId(String tag)
    {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id)
    {
        return null;
    }

}
