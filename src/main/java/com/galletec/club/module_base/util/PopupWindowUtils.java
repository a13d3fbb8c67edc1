/*
 * Static helpers that each build a CustomPopupWindow from a layout through the same Builder chain,
 * look up its views, wire their clicks, and then either show it at once or return it for the
 * caller to show. Choices made in a popup reach the caller through callbacks, often as small
 * integer codes that differ per dialog. Every click listener first reports the click to VdsAgent,
 * then dismisses and calls back. homePopuWindow and saveData build the same preference key from
 * phone, date and material id, so a material popup marked as seen is not shown again within its
 * rule.
 */
package com.galletec.club.module_base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.cusbinding.img.ViewAdapter;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;
import com.galletec.club.module_base.http.bean.resouse.ProductTypeEnum;
import com.galletec.club.module_base.util.adapter.ProductMenuAdapter;
import com.galletec.club.module_base.util.cusinterface.AddCartCallBack;
import com.galletec.club.module_base.util.cusinterface.CommonCallBack;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.galletec.club.module_base.util.cusinterface.PopupWindowClickCallBack;
import com.galletec.club.module_base.util.cusinterface.ProductMenuClick;
import com.galletec.club.module_base.widget.CustomPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowUtils {
    /**
     * Builds the privacy-policy popup but does not show it; the caller must call show() on the
     * returned window. The callback receives either a fixed closing string when the user confirms,
     * or the link URL when the link inside the text is tapped, so callers must tell the two apart
     * by value.
     */
    public static CustomPopupWindow showYsxyDialog(Activity activity, CommonCallBack commonCallBack) {
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.home_ysxy_dialog))
                .animationStyle(R.style.popupWindowCommon4AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        TextView contentTv = contentView.findViewById(R.id.home_ysxy_content);
        TextView sureBtn = contentView.findViewById(R.id.home_ysxy_sure);
        TextView disSureBtn = contentView.findViewById(R.id.home_ysxy_disSure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                // Recording the isLookYsxy flag before calling back lets later launches see that
                // the user has already confirmed.
                DataHelper.setBooleanSF(Utils.getContext(), "isLookYsxy", true);
                commonCallBack.callBack("关闭弹框");
            }
        });

        disSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                // Declining ends the whole app through AppManager rather than only closing the
                // popup.
                AppManager.getAppManager().AppExit();
                System.gc();
            }
        });
        contentTv.setText(Html.fromHtml("感谢您对示例APP一直以来的信任！我们依据最新的监管要求更新了示例APP<font color='#C71D1D' ><a href='https://club.example/privacy/privacyStatement.html'>《隐私政策》</a></font>，特向你说明如下：<br/>" +
                "1、为向您提供物业相关基本功能，我们会收集、使用必要的信息；<br/>\n" +
                "2、基于您的授权我们可能会获取您的位置等信息，您有权拒绝；<br/>\n" +
                "3、我们会采取业界先进的安全措施保护您的信息安全；<br/>\n" +
                "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；"));
        // Runs after setText so the HTML link spans already exist to be replaced; it uses the
        // application context from Utils, not the activity.
        handleHtmlClickAndStyle(Utils.getContext(), contentTv, commonCallBack);
        return customPopupWindow;
    }

    /**
     * Replaces every URLSpan in the TextView's current text with a CustomURLSpan on the same
     * range, so tapping a link forwards its URL to commonCallBack instead of opening it, and draws
     * it in red without an underline.
     */
    public static void handleHtmlClickAndStyle(Context context, TextView textView, CommonCallBack commonCallBack) {
        //文字监听  设置textView显示内容及点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //获取内容
        CharSequence charSequence = textView.getText();

        // Text that is not Spannable is left unchanged, with no click handling added.
        if (charSequence instanceof Spannable) {

            Spannable spannable = (Spannable) charSequence;

            //获取URLSpan
            URLSpan[] urlSpans = spannable.getSpans(0, charSequence.length(), URLSpan.class);

            // The builder copies the text with its spans at the same offsets, so start and end
            // read from the original spannable below still match positions in the copy.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(charSequence);
            //循环遍历并设置点击事件
            for (URLSpan urlSpan : urlSpans) {
                //先将所有URLSpan移除
                spannableBuilder.removeSpan(urlSpan);
                //定义我们自己的ClickableSpan
                CustomURLSpan clickableSpan = new CustomURLSpan(context, urlSpan.getURL(), commonCallBack);
                int start = spannable.getSpanStart(urlSpan);
                int end = spannable.getSpanEnd(urlSpan);
                // EXCLUSIVE_INCLUSIVE makes text inserted right after the link part of the link,
                // while text inserted before it is not.
                spannableBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Replacing the text is needed because the edits were made on the copy, not on the
            // TextView's own text.
            textView.setText(spannableBuilder);
        }
    }

    /**
     * Clickable span that does no navigation itself: a tap only logs the URL and hands it to the
     * callback, and a null callback makes the tap do nothing.
     */
    public static class CustomURLSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;
        private CommonCallBack commonCallBack;

        CustomURLSpan(Context context, String url, CommonCallBack commonCallBack) {
            super();
            mUrl = url;
            mContext = context;
            this.commonCallBack = commonCallBack;
        }

        @Override
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            Log.i("******onClick", "mUrl" + mUrl);
            if (commonCallBack != null) {
                commonCallBack.callBack(mUrl);
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super first keeps the default link styling, which the two lines below then
            // override for color and underline.
            super.updateDrawState(ds);
            //设置颜色
            ds.setColor(Color.parseColor("#FFC71D1D"));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 商学院 预约标号
     */
    public static CustomPopupWindow showMarkingLab() {
        // Uses AppManager's current activity as the inflation context, so this must be called
        // while an activity is in front; the popup is shown before returning.
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(AppManager.getAppManager().currentActivity(), R.layout.product_info_marking_dialog))
                .animationStyle(R.style.mypopwindow_anim_style)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        // The only wired control is the close button, which dismisses without any callback.
        LinearLayout mDialogClose = contentView.findViewById(R.id.cup_dialog_close);

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        customPopupWindow.show();
        return customPopupWindow;
    }


    /**
     * 领券中心  弹框
     */
    public static CustomPopupWindow showCoup() {
        // Same pattern as showMarkingLab with a different layout: inflated from the current
        // activity, shown at once, and closed by the view with the same close id.
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(AppManager.getAppManager().currentActivity(), R.layout.product_info_cup_dialog))
                .animationStyle(R.style.mypopwindow_anim_style)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        LinearLayout mDialogClose = contentView.findViewById(R.id.cup_dialog_close);

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        customPopupWindow.show();
        return customPopupWindow;
    }
    /**
     * 购物车或去结算
     *
     * @param nowBean
     * @param productTypeEnum
     * @param addCartCallBack
     * @param number
     */
    public static CustomPopupWindow addCart(ProductInfoBean nowBean, ProductTypeEnum productTypeEnum, AddCartCallBack addCartCallBack, CommonCallBack commonCallBack, String skuId, int number) {
        // Only the window is built here; ProductAddCart receives it along with the product,
        // quantity, type, SKU id and common callback.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(AppManager.getAppManager().currentActivity(), R.layout.product_dialog_addcart))
                .animationStyle(R.style.mypopwindow_anim_style)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        ProductAddCart productAddCart = new ProductAddCart(customPopupWindow,
                nowBean, number, productTypeEnum, commonCallBack, skuId);
        // The add-cart callback is passed by setter after construction rather than through the
        // constructor.
        productAddCart.setAddCartCallBack(addCartCallBack);
        customPopupWindow.show();
        return customPopupWindow;

    }

    /**
     * 商品菜单
     */
    public static void productMenu(Activity activity, ProductMenuClick productMenuClick) {
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.product_menu_dialog))
                .animationStyle(R.style.popupWindowCommonAnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        //内容
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.product_dialog_RecyclerView);
        //取消
        LinearLayout close = contentView.findViewById(R.id.product_dialog_close);
        // Four columns, so the six entries below fill one full row and half of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(Utils.getContext(), 4));
        //初始化数据
        final List<ProductMenuBean> productInfoBeanList = new ArrayList<ProductMenuBean>();
        // The home entry carries an empty path, unlike the other five which carry Api.MarkPath
        // routes; handlers of ProductMenuClick see that empty string for it.
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_home_icon, "首页", ""));
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_type_icon, "商品分类", Api.MarkPath.PRODUCT_TYPE));
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_cart_icon, "购物车", Api.MarkPath.PRODUCT_CART));
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_order_icon, "我的订单", Api.MarkPath.PRODUCT_ADDRESS_MY_ORDER));
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_cup_icon, "领券中心", Api.MarkPath.PRODUCT_ADDRESS_COUPON_CENTER));
        productInfoBeanList.add(new ProductMenuBean(R.drawable.product_dialog_collect_icon, "我的收藏", Api.MarkPath.PRODUCT_ADDRESS_MY_COLLECTION));
        // The adapter and the click handler share this list, so position in onItemClick indexes
        // the same bean that was drawn.
        final ProductMenuAdapter productMenuAdapter = new ProductMenuAdapter(productInfoBeanList);
        recyclerView.setAdapter(productMenuAdapter);

        //取消
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        //item 点击事件
        productMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before calling back, so the popup is already closing when the caller
                // acts on the chosen entry.
                customPopupWindow.dismiss();
                if (productMenuClick != null) {
                    productMenuClick.callBack(productInfoBeanList.get(position));
                }
            }
        });
        customPopupWindow.show();
    }

    /**
     * 分享 弹框
     */
    public static void Share(Activity activity, boolean isMy, CommonDialogCallBack commonDialogCallBack) {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.me_dialog_share))
                .animationStyle(R.style.mypopwindow_anim_style)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        LinearLayout wx = contentView.findViewById(R.id.share_lay_wx);
        LinearLayout pyq = contentView.findViewById(R.id.share_lay_pyq);
        LinearLayout copy = contentView.findViewById(R.id.share_lay_copy);
        TextView me_head_cancel = contentView.findViewById(R.id.me_head_cancel);
        // The copy option is hidden, so of its codes 0 (wx), 1 (pyq) and 2 (copy) only 0 and 1 can
        // be reached by a tap; the isMy parameter is not read here.
        copy.setVisibility(View.GONE);
        // Reports the visibility change to the VdsAgent tracker alongside the real setVisibility
        // call.
        VdsAgent.onSetViewVisibility((View) copy, View.GONE);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(0);
                }
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(1);
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(2);
                }
            }
        });
        // Cancel only dismisses and sends no code, unlike updateHead where cancel reports 0.
        me_head_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });

        customPopupWindow.show();
    }

    /**
     * 意见反馈  换头像 弹框
     */
    public static void updateHead(Activity activity, CommonDialogCallBack commonDialogCallBack) {
        // Codes sent to the callback: 0 for cancel, 1 for the photo option, 2 for the camera
        // option; each path dismisses first.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.me_dialog_upload_head))
                .animationStyle(R.style.mypopwindow_anim_style)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        TextView me_head_camer = contentView.findViewById(R.id.me_head_camer);
        TextView me_head_photo = contentView.findViewById(R.id.me_head_photo);
        TextView me_head_cancel = contentView.findViewById(R.id.me_head_cancel);
        me_head_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(0);
                }
            }
        });
        me_head_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(1);
                }
            }
        });
        me_head_camer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(2);
                }
            }
        });

        customPopupWindow.show();
    }

    /**
     * 退出登录
     */
    public static void loginOut(Activity activity, String content, CommonDialogCallBack commonDialogCallBack) {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.me_dialog_logout))
                .animationStyle(R.style.popupWindowCommon4AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        TextView cancelBtn = contentView.findViewById(R.id.me_dialog_btn_cancel);
        TextView contentTv = contentView.findViewById(R.id.me_dialog_content);

        // The layout's own default text stays unless content is non-empty.
        if (content != null && !StringUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        TextView sureBtn = contentView.findViewById(R.id.me_dialog_btn_sure);

        // Callback codes: 0 for cancel, 1 for confirm; a null callback means both buttons only
        // dismiss.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(0);
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
                if (commonDialogCallBack != null) {
                    commonDialogCallBack.callback(1);
                }
            }
        });
        customPopupWindow.show();
    }

    /**
     * 授权过期
     */
    public static CustomPopupWindow authorizationExpiredDialog(Activity activity, String content) {
        // Same layout as openDoorCommonDialog, but the window is returned unshown so the caller
        // decides when to display it.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.opendoor_common_dialog))
                .animationStyle(R.style.popupWindowCommon4AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        TextView button = contentView.findViewById(R.id.openDoor_common_dialog_btn);
        TextView contentTv = contentView.findViewById(R.id.openDoor_common_content);
        if (content != null && !StringUtils.isEmpty(content)) {
            contentTv.setText(content);
        }

        // The single button only dismisses; no result is reported to the caller.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        return customPopupWindow;
    }

    /**
     * 开门成功与失败
     */
    public static void openDoorCommonDialog(Activity activity, String content) {
        // Same layout and text rule as authorizationExpiredDialog, but the popup is shown
        // immediately and nothing is returned.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.opendoor_common_dialog))
                .animationStyle(R.style.popupWindowCommon4AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        TextView button = contentView.findViewById(R.id.openDoor_common_dialog_btn);
        TextView contentTv = contentView.findViewById(R.id.openDoor_common_content);
        if (content != null && !StringUtils.isEmpty(content)) {
            contentTv.setText(content);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        customPopupWindow.show();
    }

    /**
     * 开门 旋转
     */
    public static CustomPopupWindow openDoorShowDialog(Activity activity) {
        // Unlike the other popups here it is focusable and dismisses on outside touch, and it uses
        // its own scale animation style.
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.opendoor_dialog))
                .animationStyle(R.style.popupWindowCommon3AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(true)
                .isOutsideTouch(true)
                .build();
        Log.i("************", "开始show弹框：");
        // Shown before its views are wired, so the spinner animation starts on a window that is
        // already displayed.
        customPopupWindow.show();
        final View contentView = customPopupWindow.getContentView();
        // Any tap on the content area dismisses the popup; the returned window also lets the
        // caller dismiss it when the door action finishes.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }

            }
        });
        ImageView openDoor_img_loading = contentView.findViewById(R.id.openDoor_img_loading);
        //开始动画
        openDoor_img_loading.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotaterepeat));
        return customPopupWindow;
    }

    /**
     * Decides from the material's JSON click parameters whether to show a promo popup, sizes the
     * image and optional button from rpx values scaled to screen width, and records a seen key
     * when the user taps through under the once-a-day or once-only rules.
     */
    public static void homePopuWindow(Activity activity, View view, MaterialBean materialBean, PopupWindowClickCallBack popupWindowClickCallBack) {
        if (materialBean == null) {
            return;
        }
        // A fixed fallback replaces an empty phone so the seen key can still be built; all users
        // without a phone then share the same key.
        String phone = AppUtil.getPhone(activity);
        if (StringUtils.isEmpty(phone)) {
            phone = "123456789";
        }
        // The date string goes into the per-day key, so that key changes whenever this string
        // changes; saveData builds it the same way, and the two must stay in step.
        String date = DateUtil.getDate(new Date(), 1, "");
        String marmarilId = "@123";
        if (!StringUtils.isEmpty(materialBean.getId())) {
            marmarilId = materialBean.getId();
        }
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.home_dialog))
                .animationStyle(R.style.popupWindowCommon4AnimationScale)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .build();
        View contentView = customPopupWindow.getContentView();
        ImageView dialogCloseImg = contentView.findViewById(R.id.dialog_close);
        ImageView dialog_img = contentView.findViewById(R.id.dialog_img);
        ImageView dialog_bottom_btn = contentView.findViewById(R.id.dialog_bottom_btn);
        dialog_bottom_btn.setVisibility(View.VISIBLE);
        // Starts false, so a popuRule other than "0", "1" or "2" leaves the popup unshown.
        final boolean[] isShow = {false};
        ViewAdapter.setCusImageUrl(dialog_img, "https://club.example/eip/global/file/preview/" + materialBean.getPicUrl(), R.drawable.network_img_deafult, R.drawable.network_error);
        int screenWidth = AbScreenUtils.getScreenWidth(Utils.getContext(), false);
        // Pixels per rpx, taking 750 rpx as the full screen width, kept to 5 decimals with
        // rounding mode 1 (ROUND_DOWN); for a 1080 px screen this is 1080 / 750 = 1.44000.
        BigDecimal pxDecimal = new BigDecimal(screenWidth).divide(new BigDecimal(750), 5, 1);
        //显示 点击
        try {
            // Any JSON failure in this block skips the remaining setup, and the popup is then not
            // shown.
            JSONObject jsonObject = new JSONObject(materialBean.getClickParmarm());
            int rpxImageX = Integer.parseInt(jsonObject.getString("imgWidth").replace("rpx", "").trim());
            int rpxImageY = Integer.parseInt(jsonObject.getString("imgHeight").replace("rpx", "").trim());
            // Each rpx size is scaled and then truncated by intValue; for example an imgWidth of
            // "600rpx" on a 1080 px screen gives 600 × 1.44 = 864 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new BigDecimal(rpxImageX).multiply(pxDecimal).intValue(), new BigDecimal(rpxImageY).multiply(pxDecimal).intValue());
            dialog_img.setLayoutParams(params);
            //是否弹出
            if ("0".equals(jsonObject.getString("popuRule"))) {
                isShow[0] = true;
            } else if ("1".equals(jsonObject.getString("popuRule"))) {//1每天一次
                // Per-day key, e.g. phone p, date d and id 42 give "p_d_commonPopu_42", so a new
                // date string allows the popup again.
                String popKey = phone + '_' + date + '_' + "commonPopu_" + marmarilId;
                isShow[0] = !DataHelper.getBooleanSF(activity, popKey);
            } else if ("2".equals(jsonObject.getString("popuRule"))) {//2只一次
                // Once-only key without the date, e.g. "p_commonPopu_42", so once it is set the
                // popup never shows again for that phone and material.
                String popKey = phone + '_' + "commonPopu_" + marmarilId;
                isShow[0] = !DataHelper.getBooleanSF(activity, popKey);
            }
            // Model "0" means a separate bottom button carries the action; any other model hides
            // the button and makes the image itself the action.
            String model = jsonObject.getString("model");
            if ("0".equals(model)) {
                dialog_bottom_btn.setVisibility(View.VISIBLE);
                int rpxBtnX = Integer.parseInt(jsonObject.getString("btnWidth").replace("rpx", "").trim());
                int rpxBtnY = Integer.parseInt(jsonObject.getString("btnHeight").replace("rpx", "").trim());
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(new BigDecimal(rpxBtnX).multiply(pxDecimal).intValue(), new BigDecimal(rpxBtnY).multiply(pxDecimal).intValue());
                dialog_bottom_btn.setLayoutParams(btnParams);
                if (!StringUtils.isEmpty(materialBean.getIcon())) {
                    // The button image is loaded only when the material has an icon; otherwise the
                    // button keeps whatever the layout provides.
                    AppUtil.showImg(dialog_bottom_btn, "https://club.example/eip/global/file/preview/" + materialBean.getIcon(), R.drawable.network_img_deafult);
                }
            } else {
                dialog_bottom_btn.setVisibility(View.GONE);
            }
            dialogCloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    customPopupWindow.dismiss();
                }
            });
            // In model "0" a tap on the image does nothing, because the bottom button handles the
            // action there.
            dialog_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!"0".equals(model)) {
                        try {
                            // The seen key is written only on tap-through, so closing with the
                            // close image lets the popup appear again under rules 1 and 2.
                            if ("1".equals(jsonObject.getString("popuRule")) || "2".equals(jsonObject.getString("popuRule"))) {
                                saveData(activity, materialBean);
                            }

                            customPopupWindow.dismiss();
                            if (popupWindowClickCallBack != null) {
                                popupWindowClickCallBack.callBack(materialBean);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Acts on every tap regardless of model, but the button is only visible in model "0".
            dialog_bottom_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    try {
                        if ("1".equals(jsonObject.getString("popuRule")) || "2".equals(jsonObject.getString("popuRule"))) {
                            saveData(activity, materialBean);
                        }

                        customPopupWindow.dismiss();
                        if (popupWindowClickCallBack != null) {
                            popupWindowClickCallBack.callBack(materialBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            isShow[0] = false;
        }
        if (isShow[0]) {
            // The show is deferred 50 ms through a Handler bound to the calling thread's Looper,
            // so this method must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    customPopupWindow.show();
                }
            }, 50);
        }
    }

    /**
     * Marks the material popup as seen by storing true under the key its popuRule selects,
     * rebuilding phone, date and id the same way homePopuWindow does so the keys match; the
     * callers in this class call it only when popuRule is "1" or "2".
     */
    public static void saveData(Activity activity, MaterialBean materialBean) {
        try {
            // The click parameters are parsed again rather than passed in, so a JSON failure here
            // only logs and stores nothing.
            JSONObject jsonObject = new JSONObject(materialBean.getClickParmarm());
            String phone = AppUtil.getPhone(activity);
            if (StringUtils.isEmpty(phone)) {
                phone = "123456789";
            }
            String date = DateUtil.getDate(new Date(), 1, "");
            String marmarilId = "@123";
            if (!StringUtils.isEmpty(materialBean.getId())) {
                marmarilId = materialBean.getId();
            }
            String popKey = "";
            if ("1".equals(jsonObject.getString("popuRule"))) {
                popKey = phone + '_' + date + '_' + "commonPopu_" + marmarilId;
            } else if ("2".equals(jsonObject.getString("popuRule"))) {
                popKey = phone + '_' + "commonPopu_" + marmarilId;
            }
            // A later homePopuWindow call reads this flag through DataHelper.getBooleanSF and
            // skips the popup while it is true.
            DataHelper.setBooleanSF(activity, popKey, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
