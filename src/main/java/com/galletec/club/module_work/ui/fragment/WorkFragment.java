/*
 * Shows the service page: it names and reports the page view to GrowingIO when data is
 * initialised, and it fills the banner from WorkViewModel. The banner is filled only after the
 * view model fires bannerChange, which happens once a request result arrives. A banner tap routes
 * through the view model with the tapped item and then reports the item's name and index.
 */
package com.galletec.club.module_work.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseFragment;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_work.R;
import com.galletec.club.module_work.databinding.FragmentWorkBinding;
import com.galletec.club.module_work.ui.viewmodel.WorkViewModel;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/work/Work")
public class WorkFragment extends BaseFragment<FragmentWorkBinding, WorkViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated for this page; its binding class is FragmentWorkBinding.
        return R.layout.fragment_work;
    }

    @Override
    public int initVariableId() {
        // Variable id under which WorkViewModel is handed to the layout binding.
        return com.galletec.club.module_work.BR.viewModel;
    }

    @Override
    public void initData() {
        GrowingIO.getInstance().setPageName(getActivity(), "首页-服务页");
        try {
            // The common JSON object gets two extra fields before the pageview event is sent; a
            // JSONException only prints a stack trace and the event is skipped.
            viewModel.track("pageview",
                    viewModel.getComJSONObjec()
                            .put("pageType_var", "一级页面")
                            .put("pageName_var", "服务页"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.bannerChange.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean object) {
                // The Boolean payload is ignored; each event hands the whole current
                // bannerMenuList to the banner together with the exposure event id and label.
                DateUtil.bannerAddDatas(binding.workBanner, viewModel.bannerMenuList, "servicePageExposure", "服务页banner");
            }
        });
        binding.workBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerMenuList directly, so the banner must show that list
                // in the same order, as bannerAddDatas is given it.
                viewModel.appRouterConter("servicePageClick", viewModel.bannerMenuList.get(position));
                try {
                    // Reported after routing, so a JSON failure here does not stop the navigation.
                    GrowingIO.getInstance().track("服务页banner", new JSONObject()
                            .put("bannerName", viewModel.bannerMenuList.get(position).getName())
                            .put("bannerIndex", position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
