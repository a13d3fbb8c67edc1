/*
 * Builds the bindable state for one list item from a MaterialBean: a display name, a preview image
 * path, an optional phone number and a summary text. The constructor fills every field once. The
 * click command then reads those fields to either dial the number or hand the bean and eventId to
 * the shared GlobeBaseViewModel for routing.
 */
package com.galletec.club.module_user.ui.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.util.AppUtil;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MeHouseManageViewModel extends ItemViewModel {
    public ObservableField<String> text = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> imgPath = new ObservableField<>();
    public ObservableField<MaterialBean> mmaterialBean =new ObservableField<>();
    public ObservableField<String> temDescript = new ObservableField<>();
    private String eventId = "";
    public GlobeBaseViewModel globeBaseViewModel;
    public MeHouseManageViewModel(GlobeBaseViewModel viewModel, MaterialBean materialBean,String eventId) {
        super(viewModel);
        mmaterialBean.set(materialBean);
        this.globeBaseViewModel =viewModel;
        this.eventId = eventId;
        this.text.set(materialBean.getName());
        this.imgPath.set("https://app.example/eip/global/file/preview/"+materialBean.getPicUrl());
        // The click parameter is parsed as JSON only when it is non-empty and contains the
        // substring "phone". If the text is not valid JSON or has no "phone" key, the
        // JSONException is caught and phone stays null.
        if (StringUtils.isEmpty(materialBean.getClickParmarm()) || !(materialBean.getClickParmarm()).contains("phone")) {
        } else {
            try {
                JSONObject j1 = new JSONObject( materialBean.getClickParmarm());
                phone.set(j1.getString("phone"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // temDescript is never left null: a missing or empty summary becomes "".
        if (materialBean.getMaterialSumary()!=null && !TextUtils.isEmpty(materialBean.getMaterialSumary())){
            temDescript.set(materialBean.getMaterialSumary());
        }else{
            temDescript.set("");
        }
    }
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Dialing needs a phone longer than five characters, so "12345" falls through to
            // routing. Every other item, including one whose phone failed to parse, is routed with
            // eventId and the stored bean.
            if (phone != null && phone.get() != null && phone.get().length() > 5) {
                AppUtil.callPhone(phone.get());
                return;
            }
            globeBaseViewModel.appRouterConter(eventId,mmaterialBean.get());
        }
    });
}
