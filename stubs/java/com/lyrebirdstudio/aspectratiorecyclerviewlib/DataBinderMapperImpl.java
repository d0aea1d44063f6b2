package com.lyrebirdstudio.aspectratiorecyclerviewlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.aspect.AspectRatioItemBindingImpl;
import timewarp.scan.video.timewarpscan.R;

/**
 * Stand-in for the data-binding mapper of lyrebirdstudio's aspectratiorecyclerviewlib (the crop library, not served by Maven Central),
 * which the app's mappers list as a dependency: it maps the library's one layout the build has, the ratio row
 * (item_aspect_ratio -> app.aspect.AspectRatioItemBindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.item_aspect_ratio && "layout/item_aspect_ratio_0".equals(view.getTag())
                ? new AspectRatioItemBindingImpl(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_aspect_ratio_0".equals(tag) ? R.layout.item_aspect_ratio : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
