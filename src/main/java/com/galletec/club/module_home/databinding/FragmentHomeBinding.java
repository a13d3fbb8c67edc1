/*
 * Declares the typed view references and factory methods for the home fragment's layout, and
 * leaves the view model binding to a concrete subclass. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_home, and each bind overload ends in ViewDataBinding.bind
 * with the same layout. When no binding component is given, the default one is used. The
 * constructor stores the views it is handed, so callers reach them through these final fields, and
 * getViewModel returns whatever was last stored in mViewModel.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_home.R;
import com.galletec.club.module_home.ui.viewmodel.HomeViewModel;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Every view field is final and is filled once by the constructor. The nonnull annotations
     * describe the layout's views; no check is made here.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout homeLayout;
    @NonNull
    public final ImageView homeMessageImg;
    @NonNull
    public final RecyclerView homeMiddleRecyclerView;
    @NonNull
    public final TextView homeMsgUnReadTxt;
    @NonNull
    public final ImageView homeScan;
    @NonNull
    public final ImageView homeSearchImg;
    @NonNull
    public final ImageView homeServiceImg;
    @NonNull
    public final RecyclerView homeTopRecyclerView;
    @NonNull
    public final LinearLayout homeWyggLayout;
    @NonNull
    public final RecyclerView homeYzflgRecyclerView;
    @NonNull
    public final RecyclerView sqhdRecyclerView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final View topView;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Read by getViewModel, and null until something assigns it.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout homeLayout, ImageView homeMessageImg, RecyclerView homeMiddleRecyclerView,
        TextView homeMsgUnReadTxt, ImageView homeScan, ImageView homeSearchImg, ImageView homeServiceImg,
        RecyclerView homeTopRecyclerView, LinearLayout homeWyggLayout, RecyclerView homeYzflgRecyclerView,
        RecyclerView sqhdRecyclerView, TabLayout tabs, View topView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.homeLayout = homeLayout;
        this.homeMessageImg = homeMessageImg;
        this.homeMiddleRecyclerView = homeMiddleRecyclerView;
        this.homeMsgUnReadTxt = homeMsgUnReadTxt;
        this.homeScan = homeScan;
        this.homeSearchImg = homeSearchImg;
        this.homeServiceImg = homeServiceImg;
        this.homeTopRecyclerView = homeTopRecyclerView;
        this.homeWyggLayout = homeWyggLayout;
        this.homeYzflgRecyclerView = homeYzflgRecyclerView;
        this.sqhdRecyclerView = sqhdRecyclerView;
        this.tabs = tabs;
        this.topView = topView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. If root is null,
        // nothing is attached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_home instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the base bind with the fragment_home layout id. The cast assumes the view
        // came from that layout.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
