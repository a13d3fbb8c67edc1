/*
 * Shows the error screen for the /sign/Error route by binding activity_error to an ErrorPageModel
 * under BR.viewModel, then names the page for GrowingIO and sends a pageview event.
 */
package com.galletec.club.module_sign.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_sign.BR;
import com.galletec.club.module_sign.R;
import com.galletec.club.module_sign.databinding.ActivityErrorBinding;
import com.galletec.club.module_sign.viewModule.ErrorPageModel;

import org.json.JSONException;

@Route(path = "/sign/Error")
public class ErrorPageActivity extends BaseActivity<ActivityErrorBinding, ErrorPageModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_error;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        GrowingIO.getInstance().setPageName(this, "错误页面");
        try {
            // put returns the same JSONObject, so both page keys are added before track runs; a
            // JSONException is only printed, which skips the event but keeps the page open.
            viewModel.track("pageview",viewModel.getComJSONObjec().put("pageType_var","四级页面").put("pageName_var","错误页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
