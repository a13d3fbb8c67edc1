/*
 * ViewPager adapter for ViewPagerItemViewModel pages. Both overrides hand their work to
 * BindingViewPagerAdapter, which binds each item to its page layout and removes pages.
 */
package com.galletec.club.module_home.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.galletec.club.module_home.databinding.ItemViewpagerBinding;
import com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemViewModel> {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ViewPagerItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // The cast holds only while every page uses the item_viewpager binding; any other layout
        // would throw ClassCastException here.
        ItemViewpagerBinding itemViewpagerBinding = (ItemViewpagerBinding) binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page is left entirely to the base class.
        super.destroyItem(container, position, object);
    }
}
