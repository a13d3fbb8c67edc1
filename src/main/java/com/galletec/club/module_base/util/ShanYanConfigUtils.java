/*
 * Builds the UI configuration for the ShanYan one-tap login screen from the given Context. It
 * loads the drawables, creates three extra views (a grey caption, an underlined text link and a
 * bottom image), and passes them with sizes, offsets, images and privacy text to
 * ShanYanUIConfig.Builder. Each call creates a new config and new views, so calls share no state.
 */
package com.galletec.club.module_base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.galletec.club.module_base.R;

public class ShanYanConfigUtils {
    public static ShanYanUIConfig getCConfig(Context mContext) {
        // The five drawables are loaded first and given to the builder below as the images for the
        // back button, the login button, the logo, and the checked and unchecked privacy box.
        Drawable returnImgResId = mContext.getResources().getDrawable(R.drawable.login_back);
        Drawable logBtnResId = mContext.getResources().getDrawable(R.drawable.quicklogin);
        Drawable appLogoResId = mContext.getResources().getDrawable(R.drawable.login_icon);
        Drawable btnCheckResId_s = mContext.getResources().getDrawable(R.drawable.login_checkbox_s);
        Drawable btnCheckResId_n = mContext.getResources().getDrawable(R.drawable.login_checkbox_n);
        TextView customViewTg = new TextView(mContext);
        customViewTg.setText("示例｜链接美好生活");
        customViewTg.setTextColor(Color.parseColor("#A0A0A0"));
        customViewTg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        customViewTg.getPaint().setAntiAlias(true);
        // Gravity value 1 is Gravity.CENTER_HORIZONTAL, so the text is centred across the row.
        customViewTg.setGravity(1);
        customViewTg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams bottomTypeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp2px converts the 125 dp top margin to pixels for the screen's density.
        bottomTypeParam.setMargins(0, AbScreenUtils.dp2px(mContext, 125), 0, 0);
        bottomTypeParam.gravity = 1;
        // This replaces the MATCH_PARENT params set above, so only the WRAP_CONTENT height, the
        // 125 dp margin and the horizontal gravity take effect.
        customViewTg.setLayoutParams(bottomTypeParam);

        TextView customViewTg1 = new TextView(mContext);
        customViewTg1.setText("其他方式登录");
        customViewTg1.setTextColor(Color.parseColor("#666666"));
        customViewTg1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // setFlags replaces all of the paint's flags with the underline flag alone, so
        // anti-aliasing has to be turned back on in the next line.
        customViewTg1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        customViewTg1.getPaint().setAntiAlias(true);
        RelativeLayout.LayoutParams bottomTypeParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomTypeParam1.setMargins(0, AbScreenUtils.dp2px(mContext, 345), 0, 0);
        // The link is centred horizontally and placed 345 dp below the top of its parent.
        bottomTypeParam1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customViewTg1.setLayoutParams(bottomTypeParam1);

        ImageView bgViews = new ImageView(mContext);
        bgViews.setImageResource(R.drawable.shanyan_home_bottm_bg);
        bgViews.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is full width, a fixed 100 dp high and pinned to the parent's bottom. FIT_XY
        // stretches the drawable to fill that box whatever its aspect ratio.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AbScreenUtils.dp2px(mContext, 100));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bgViews.setLayoutParams(params);
        // The custom views are added in this order: caption, link, then bottom image. Each is
        // attached together with its own click handler, or null.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .addCustomView(customViewTg, true, false, new ShanYanCustomInterface() {
                    // Taps on the caption are received but do nothing.
                    @Override
                    public void onClick(Context context, View view) {
                    }
                })
                .setLogoWidth(61)
                .setLogoHeight(63)
                .setNavReturnImgPath(returnImgResId)//返回按钮图片
                .setNavReturnBtnWidth(16)
                .setNavReturnBtnHeight(16)
                .setNavReturnBtnOffsetX(16)//距离左边
                .setNavText("")//导航栏标题
                .setLogoImgPath(appLogoResId)//logo图标
                .setNumFieldOffsetY(250)//距离X轴
                .setNumberSize(20)//手机号码字体大小
                .setSloganHidden(true)
                .setLogBtnOffsetY(290)//登录按钮距离X轴
                .setLogBtnImgPath(logBtnResId)//登录按钮背景图
                .setPrivacyState(false)//隐私条款状态
                .setActivityTranslateAnim("pop_enter","pop_exit")
                .addCustomView(customViewTg1, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Tapping the underlined link navigates through ARouterUtil to the
                        // "/sign/Login" route.
                        ARouterUtil.getInstance().nationTo("/sign/Login");
                    }
                })
                .setCheckedImgPath(btnCheckResId_s)
                .setUncheckedImgPath(btnCheckResId_n)
                .setCheckBoxWH(15,15)
                .setPrivacyOffsetBottomY(155)
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#188DFF"))//隐私条款文字颜色
                .setAppPrivacyOne("隐私条款", "https://portal.example/privacyStatement.html")
                .setPrivacyText("同意", "和", "", "", "并授权获取本机号码")
                .addCustomView(bgViews, false, false, null)
                .build();
        return uiConfig;
    }

}
