/*
 * Static helpers shared by the app's screens: product spec and price resolution, promotion status
 * by time, image loading and saving, WeChat sharing, payment and launching, screen brightness,
 * WebView cache policy, the stored user session, and number formatting. Product-detail beans pass
 * through setProductInfoBeanSku first, which fills each spec group's detail list;
 * getDefaultGuigeName then reads those lists and records the default selection on each group.
 * Sharing runs JpushShare, then getBitMBitmap and saveBitmap, then sharData, which reports the
 * outcome by posting the ShareBean on RxBus. The brightness and WebView-cache helpers share values
 * through DataHelper preferences. getScreenMode and getScreenBrightness must run before
 * setScrennManualMode and resetScreenMode, which read what those two stored. Many helpers act on
 * the activity at the top of AppManager's stack, so one must exist when they are called.
 */
package com.galletec.club.module_base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.config.Api.PHConstant;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGitBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBaseBeanProduct;
import com.galletec.club.module_base.http.bean.resouse.ShareBean;
import com.galletec.club.module_base.http.bean.resouse.UpdateAppBean;
import com.galletec.club.module_base.ui.EasyCaptureActivity;
import com.galletec.club.module_base.util.cusinterface.ShowTypeAndProceCallBack;
import com.galletec.club.module_base.util.cusinterface.TimeCallBack;
import com.liji.imagezoom.util.ImageZoom;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Holder of static members only; the constructor throws, so no instance can be created, not even
 * by reflection through that constructor.
 */
public class AppUtil {
    public static boolean isDialogShow = false;
    /**
     * Epoch-millisecond time of the previous isFastClick call, shared by every caller. It starts
     * at 0, so the first call returns true for any realistic interval.
     */
    private static long lastClickTime;
    /**
     * Both delays are in milliseconds, the unit isFastClick compares against
     * System.currentTimeMillis differences.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;//时间基准---1.0秒内不可重复点击
    public static final int MIN_CLICK_DELAY_BigTIME = 3000;//时间基准---3.0秒内不可重复点击

    public static int message_num_ry = 0;
    public static int message_num_jpush = 0;
    public static String url = "";

    public AppUtil() {
        throw new AssertionError("你不能初始化工具类");
    }

    /**
     * Always returns a new list, never null. A null or empty source gives an empty list, and the
     * names keep the source order, including any null names.
     */
    public static List<String> getNameList(ObservableList<MaterialBean> list) {
        List<String> list1 = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (MaterialBean materialBean : list) {
                list1.add(materialBean.getName());
            }

        }

        return list1;
    }

    public static void lookBigImg(String url, List<String> imgList) {
        // Hands off to ImageZoom with the application context from Utils, so no activity reference
        // is needed here.
        ImageZoom.show(Utils.getContext(), url, imgList);

    }


    /**
     * Joins, separated by spaces, the names of spec details whose id appears among the SKU's mock
     * ids. The order follows the spec-detail list, not the id list: details [A=1, B=2, C=3] with
     * ids [3,1] give "A C". The method returns "无" (none) when either list is null or empty, or
     * when nothing matches.
     */
    public static String getDefaultGuigeNameOld(ProductInfoBean esGoodsBean, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean) {
        List<ProductInfoBean.GoodsSpecDetails> goodsSpecDetailsList = esGoodsBean.getGoodsSpecDetails();
        if (goodsSpecDetailsList == null || esGoodsBean.getGoodsSpecDetails().isEmpty()
                || goodsInfosBean.getMockSpecDetailIds() == null || goodsInfosBean.getMockSpecDetailIds().isEmpty()) {
            return "无";
        }
        String result = "";
        for (ProductInfoBean.GoodsSpecDetails details : esGoodsBean.getGoodsSpecDetails()) {
            for (int id : goodsInfosBean.getMockSpecDetailIds()) {
                if (id == details.getSpecDetailId()) {
                    if (StringUtils.isEmpty(result)) {
                        result = result + details.getDetailName();
                    } else {
                        result = result + " " + details.getDetailName();
                    }
                    // Leaving the inner loop after the first hit appends each detail at most once,
                    // even when the id list repeats an id.
                    break;
                }
            }
        }
        return StringUtils.isEmpty(result) ? "无" : result;
    }

    /**
     * Walks the spec groups in order and appends matched detail names, like the older variant. It
     * also writes each matching detail's index into its group through setDefaultSelectId, so it
     * mutates the product bean. It relies on the per-group lists that setProductInfoBeanSku
     * builds, and that method must run first.
     */
    public static String getDefaultGuigeName(ProductInfoBean esGoodsBean, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean) {
        List<ProductInfoBean.GoodsSpecs> goodsSpecsList = esGoodsBean.getGoodsSpecs();
        if (goodsSpecsList == null || esGoodsBean.getGoodsSpecs().isEmpty()) {
            return "无";
        }

        String result = "";

        for (ProductInfoBean.GoodsSpecs goodsSpecs : esGoodsBean.getGoodsSpecs()) {
            if (goodsSpecs.getGoodsSpecDetailsList() != null && !goodsSpecs.getGoodsSpecDetailsList().isEmpty()) {
                for (int i = 0; i < goodsSpecs.getGoodsSpecDetailsList().size(); i++) {

                    // With no mock ids nothing is appended, and every group's default selection is
                    // left as it was.
                    if (goodsInfosBean.getMockSpecDetailIds() != null && !goodsInfosBean.getMockSpecDetailIds().isEmpty())
                        for (int id : goodsInfosBean.getMockSpecDetailIds()) {
                            if (id == goodsSpecs.getGoodsSpecDetailsList().get(i).getSpecDetailId()) {
                                if (StringUtils.isEmpty(result)) {
                                    result = result + goodsSpecs.getGoodsSpecDetailsList().get(i).getDetailName();

                                } else {
                                    result = result + " " + goodsSpecs.getGoodsSpecDetailsList().get(i).getDetailName();

                                }

                                // The stored value is the position inside the group's list, not
                                // the spec detail id. For a group list [Red id 11, Blue id 12] and
                                // mock ids containing 12, the group gets 1 and "Blue" is appended.
                                goodsSpecs.setDefaultSelectId(i);

                                break;
                            }
                        }
                }
            } else {
                // A group whose detail list is null or empty ends the walk at once: names gathered
                // so far are returned, and later groups are neither read nor marked.
                return StringUtils.isEmpty(result) ? "无" : result;
            }


        }

        return StringUtils.isEmpty(result) ? "无" : result;
    }

    /**
     * The JSON content is parsed as a ShareBean. Its url field holds base64 image text, not a
     * link, and is decoded by strToBitmap. The "save" action makes saveBitmap show a toast and
     * trigger a media scan.
     */
    public static void saveImg(String content) {
        ShareBean shareBean = new Gson().fromJson(content, new TypeToken<ShareBean>() {
        }.getType());
        Bitmap bitmap = strToBitmap(shareBean.getUrl());
        saveBitmap(bitmap, Utils.getContext(), "save");
    }

    /**
     * Creates the whole directory chain when it is missing. It returns false only when the path is
     * absent and mkdirs fails, and true when the path already exists, even as a plain file.
     */
    static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return f.mkdirs();
        }
        return true;
    }


    /**
     * 保存图片到本地
     *
     * @param bmp
     * @param context
     */
    public static File saveBitmap(Bitmap bmp, Context context, String action) {
        // The name is built from the current epoch milliseconds, so two saves in the same
        // millisecond share a name and the second overwrites the first.
        String tem = new Date().getTime() + "_tem_galletec.jpeg";
        Log.d("Save Bitmap", "Ready to save picture");
        //指定我们想要存储文件的地址
        String TargetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/galletecImages/";
        Log.d("Save Bitmap", "Save Path=" + TargetPath);
        //判断指定文件夹的路径是否存在
        if (!fileIsExist(TargetPath)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        }
        File saveFile = new File(TargetPath, tem);
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            // compress - 压缩的意思
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
            //存储完成后关闭输出流
            saveImgOut.flush();
            saveImgOut.close();
            // Only the "save" action shows the toast and broadcasts a scan so the gallery lists
            // the file. Share callers pass "share" and get a silent file that sharData deletes
            // after a successful share. The action must be non-null because equals is called on
            // it.
            if (action.equals("save")) {
                ToastUtils.showShort("图片保存成功");
                Uri uri = Uri.fromFile(saveFile);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            // Callers get the written file or, after an IOException, null. Several share paths in
            // JpushShare check for null before using it.
            return saveFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 转为图片
     *
     * @param src
     * @return
     */
    public static Bitmap strToBitmap(String src) {
        byte[] bitmapArray = null;
        try {
            if (src.indexOf(",") > 0) {
                bitmapArray = Base64.decode(src.split(",")[1], Base64.DEFAULT);
            } else {
                bitmapArray = Base64.decode(src, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // BitmapFactory returns null when the bytes are not a decodable image, so callers can
        // receive null.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * 强制h5页面需要进入app
     *
     * @param pageUrl
     * @return
     */
    public static String isNeedRedirectUrl(String pageUrl) {
        //方便后续其他地方需要跳转原生页面
        if (pageUrl.contains("/phone/AppMgrController")) {
            if (pageUrl.indexOf("?") > 0) {
                String[] urlAndParams = pageUrl.split("\\?");
                //链接必须携带 url key,value参数
                pageUrl = (urlAndParams[0] + "/url?" + urlAndParams[1]).replace("junkeclubForNative/#/", "");
            } else {
                pageUrl = pageUrl.replace("junkeclubForNative/#/", "") + "/url";
            }
            return pageUrl;
        }

        return null;

    }


    /**
     * 跳转到系统通知设置界面
     */
    public static void gotoSet() {
        // Picks the settings screen by API level and reads the package name and uid from the
        // current top activity, which must exist when this runs.
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= 26) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, AppManager.getAppManager().currentActivity().getPackageName());
        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
            //这种方案适用于 API21——25 之间
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // API 21–25 uses the same action as 26+, but passes the package through the
            // "app_package" and "app_uid" extras instead of EXTRA_APP_PACKAGE.
            localIntent.putExtra("app_package", AppManager.getAppManager().currentActivity().getPackageName());
            localIntent.putExtra("app_uid", AppManager.getAppManager().currentActivity().getApplicationInfo().uid);
        } else {
            //低于 API 21的，都可以用这种方法
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", AppManager.getAppManager().currentActivity().getPackageName(), null));
        }
        // NEW_TASK opens the settings screen as a separate task, so it does not stack onto the
        // app's own back stack.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getAppManager().currentActivity().startActivity(localIntent);
    }

    /**
     * 判断通知权限是否打开
     */
    public static boolean isNotificationEnabled() {
        boolean isOpened = false;
        // Any exception thrown while querying counts as notifications disabled, because isOpened
        // stays false.
        try {
            isOpened = NotificationManagerCompat.from(Utils.getContext()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }


    /**
     * 获取微信支持情况
     *
     * @return
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        return true;
    }

    /**
     * Sets the list's height to the first item's measured height plus 5 raw pixels, times the item
     * count, assuming every row is as tall as row 0. For a 40px row and 6 items: (40+5)*6 = 270px.
     * The list must already be laid out, since its current width is used as the exact measure
     * width. Its parent must accept LinearLayout.LayoutParams, which replace the existing ones.
     * With zero items nothing changes.
     */
    public static void setListViewHeight(RecyclerView recyclerView) {
        RecyclerView.Adapter listAdapter = recyclerView.getAdapter();
        int totalHeight = 0;
        int defautHeight = 5;  // android:layout_marginBottom="5dp"
        int adapterCount = listAdapter.getItemCount();

        if (adapterCount > 0) {
            // A throwaway holder is created and bound outside the RecyclerView's pool only to
            // measure one row; it is never attached.
            RecyclerView.ViewHolder viewHolder_1 = listAdapter.createViewHolder(recyclerView, listAdapter.getItemViewType(0));
            listAdapter.onBindViewHolder(viewHolder_1, 0);
            viewHolder_1.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewHolder_1.itemView.layout(0, 0, viewHolder_1.itemView.getMeasuredWidth(), viewHolder_1.itemView.getMeasuredHeight());
            viewHolder_1.itemView.setDrawingCacheEnabled(true);
            viewHolder_1.itemView.buildDrawingCache();
            totalHeight = (viewHolder_1.itemView.getMeasuredHeight() + defautHeight) * adapterCount;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, totalHeight);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * 检测Activity是否销毁
     *
     * @param context
     * @return
     */
    public static boolean isDestroy(Activity context) {
        // A null activity counts as destroyed. isDestroyed is only called on API 17 and later,
        // where it exists; below that only isFinishing decides.
        if (context == null || context.isFinishing() || (Build.VERSION.SDK_INT >= 17 && context.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取到优惠券的赠异商品
     *
     * @param esGoodsBean
     * @return
     */

    public static List<ProductGitBean.GiftListBean> getShowGiftList(ProductGitBean esGoodsBean) {

        // Only the first level's gift details are read. The gift list itself must be non-null
        // whenever the first level has details, and each detail's product id must be non-null for
        // equals.
        if (esGoodsBean != null && esGoodsBean.getLevelList() != null && !esGoodsBean.getLevelList().isEmpty() && esGoodsBean.getLevelList().get(0).getFullGiftDetailList() != null && !esGoodsBean.getLevelList().get(0).getFullGiftDetailList().isEmpty()) {

            List<ProductGitBean.GiftListBean> list = new ArrayList<>();

            for (ProductGitBean.LevelListBean.FullGiftDetailListBean mm : esGoodsBean.getLevelList().get(0).getFullGiftDetailList()) {

                for (ProductGitBean.GiftListBean GiftListBean : esGoodsBean.getGiftList()) {

                    // The first gift whose goods id equals the detail's product id is taken. The
                    // detail's quantity is written onto that shared gift bean, so the same bean
                    // changes for every caller that holds it.
                    if (mm.getProductId().equals(GiftListBean.getGoodsInfoId())) {
                        GiftListBean.setTemProductNum(mm.getProductNum());
                        list.add(GiftListBean);
                        break;
                    }
                }

            }

            // An empty list means levels exist but no gift matched; null means a required level or
            // detail list was missing.
            return list;

        } else {

            return null;

        }

    }

    /**
     * 判断谋只商品是否是秒杀的商品
     */
    public static ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean getMarketingLabel(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean esGoodsBean) {
        // Returns the first type-5 label whose window contains the current time, or null. The time
        // check is a string comparison, so it matches time order only when DateUtil's output and
        // the label times share one fixed-width format.
        if (esGoodsBean != null && esGoodsBean.getMarketingLabels() != null && !esGoodsBean.getMarketingLabels().isEmpty()) {
            for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean : esGoodsBean.getMarketingLabels()) {
                String currentTime = DateUtil.getDate(new Date(), 6, "");
                // Start is exclusive and end inclusive, because compareTo < 1 means ≤ 0. A current
                // time equal to endTime still matches; one equal to startTime does not.
                if (marketingLabelsBean.getMarketingType() == 5 && currentTime.compareTo(marketingLabelsBean.getStartTime()) > 0 && currentTime.compareTo(marketingLabelsBean.getEndTime()) < 1) {
                    return marketingLabelsBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取营销类型的标签--仅仅限于满减券等等
     */
    public static List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> getMarketingLabelType2(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean esGoodsBean) {
        // Keeps only type-2 labels in their original order, ignoring time. Unlike its siblings it
        // does not check the SKU for null, so the caller must pass a non-null bean.
        if (esGoodsBean.getMarketingLabels() != null && !esGoodsBean.getMarketingLabels().isEmpty()) {

            List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> list = new ArrayList<>();

            for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean : esGoodsBean.getMarketingLabels()) {

                if (marketingLabelsBean.getMarketingType() == 2)
                    list.add(marketingLabelsBean);


            }

            return list;


        }
        return null;
    }

    /**
     * 获取非秒杀的营销标签
     */
    public static List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> getMarketingLabelNoMiaoSha(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean esGoodsBean) {
        // Returns every label whose type is not 5, whatever its time window, in the original
        // order. It returns null when the SKU or its label list is null or empty.
        if (esGoodsBean != null && esGoodsBean.getMarketingLabels() != null && !esGoodsBean.getMarketingLabels().isEmpty()) {

            List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> list = new ArrayList<>();

            for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean : esGoodsBean.getMarketingLabels()) {
                String currentTime = DateUtil.getDate(new Date(), 6, "");
                if (marketingLabelsBean.getMarketingType() != 5)
                    list.add(marketingLabelsBean);


            }

            return list;


        }
        return null;
    }


    /**
     * 计算时间日期时分秒
     */
    public static void startAndEndTimeCompareShow(Date startTime, Date endTime, TimeCallBack timeCallBack) {
        // Splits the span into whole days and a remainder and reports (days, total ms, remainder
        // ms). For 1 day 2 h = 93,600,000 ms: t = 1, s = 7,200,000. A span of exactly 86,400,000
        // ms is not greater than a day, so it reports (0, span, span), and negative spans go the
        // same way.
        long dateL = (endTime.getTime() - startTime.getTime());
        if (dateL > (1000 * 60 * 60 * 24)) {
            // The long division already truncates, so Math.floor has no further effect for
            // positive spans.
            int t = (int) Math.floor(dateL / (1000 * 60 * 60 * 24));
            long s = dateL - (t * 1000L * 60 * 60 * 24);
            if (timeCallBack != null) {
                timeCallBack.callBack(t, dateL, s);
            }
        } else {
            if (timeCallBack != null) {
                timeCallBack.callBack(0, dateL, dateL);
            }
        }
    }

    /**
     * 判断是否登录成功
     */
    public static boolean userIsLogin(Activity mActivity) {
        return false;
    }

    public static boolean productRequestIsSuccess(ResultBaseBeanProduct data) {
        if (data != null) {
            // The literal comes first, so a null code yields false instead of throwing.
            if ("K-000000".equals(data.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据sku获取预售信息
     */
    public static ProductInfoBean.BookingSaleVOListBean getBookingSaleVOListByGoodsInfoId(ProductInfoBean productInfoBean, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean esGoodsBean) {
        // Linear search for the first pre-sale entry whose goods id equals the SKU's id. The
        // product bean must be non-null, and each entry's booking goods must be non-null for the
        // comparison.
        if (esGoodsBean != null && productInfoBean.getBookingSaleVOList() != null && !productInfoBean.getBookingSaleVOList().isEmpty()) {
            for (ProductInfoBean.BookingSaleVOListBean bookingSaleVOListBean : productInfoBean.getBookingSaleVOList()) {
                if (esGoodsBean.getGoodsInfoId().equals(bookingSaleVOListBean.getBookingSaleGoods().getGoodsInfoId())) {
                    return bookingSaleVOListBean;
                }
            }
        }
        return null;
    }

    /**
     * 根据sku获取预约抢购信息
     */
    public static ProductInfoBean.AppointmentSaleVOListBean getAppintmentSaleByGoodsInfoId(ProductInfoBean productInfoBean, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean esGoodsBean) {
        // Same lookup as the pre-sale one, but over appointment entries. It returns null when the
        // SKU is null, the list is empty, or no id matches.
        if (esGoodsBean != null && productInfoBean.getAppointmentSaleVOList() != null && !productInfoBean.getAppointmentSaleVOList().isEmpty()) {
            for (ProductInfoBean.AppointmentSaleVOListBean appointmentSaleVOListBean : productInfoBean.getAppointmentSaleVOList()) {
                if (esGoodsBean.getGoodsInfoId().equals(appointmentSaleVOListBean.getAppointmentSaleGood().getGoodsInfoId())) {
                    return appointmentSaleVOListBean;
                }
            }
        }
        return null;
    }

    /**
     * Maps the current time onto the appointment timeline a = appointment start, b = appointment
     * end, c = snap-up start, d = snap-up end. Up to and including a, or after d: "普通商品" (regular
     * item). In (a,b]: "预约中" (reserving). In (b,c]: "预约结束" (reservation ended). In (c,d]: "抢购中"
     * (snapping up). Any missing time, or times out of order that fit no window, also give
     * regular. The checks run in this order, so the first matching rule wins.
     */
    public static String getAppointmentStatus(ProductInfoBean.AppointmentSaleVOListBean appointmentSaleVOListBean) {
        String currentTime = DateUtil.getDate(new Date(), 6, "");
        if (appointmentSaleVOListBean != null
                && appointmentSaleVOListBean.getAppointmentStartTime() != null
                && appointmentSaleVOListBean.getAppointmentEndTime() != null
                && appointmentSaleVOListBean.getSnapUpStartTime() != null
                && appointmentSaleVOListBean.getSnapUpEndTime() != null) {
            if (currentTime.compareTo(appointmentSaleVOListBean.getAppointmentStartTime()) <= 0)
                return "普通商品";
            if (currentTime.compareTo(appointmentSaleVOListBean.getSnapUpEndTime()) > 0)
                return "普通商品";
            if (currentTime.compareTo(appointmentSaleVOListBean.getAppointmentStartTime()) > 0 && currentTime.compareTo(appointmentSaleVOListBean.getAppointmentEndTime()) <= 0)
                return "预约中";
            if (currentTime.compareTo(appointmentSaleVOListBean.getAppointmentEndTime()) > 0 && currentTime.compareTo(appointmentSaleVOListBean.getSnapUpStartTime()) <= 0)
                return "预约结束";
            if (currentTime.compareTo(appointmentSaleVOListBean.getSnapUpStartTime()) > 0 && currentTime.compareTo(appointmentSaleVOListBean.getSnapUpEndTime()) <= 0)
                return "抢购中";
        }
        return "普通商品";
    }

    public static String getBookingSaleStatus(ProductInfoBean.BookingSaleVOListBean bookingSaleVOListBean) {
        // A missing pre-sale record means a regular item; callers compare the returned Chinese
        // literals directly.
        if (bookingSaleVOListBean == null)
            return "普通商品";
        String currentTime = DateUtil.getDate(new Date(), 6, "");

        // Booking type 0 uses the booking window and type 1 the hand-sel window. Both windows are
        // start-exclusive and end-inclusive, and any other type falls through to regular.
        if (bookingSaleVOListBean.getBookingType() == 0) {
            if (bookingSaleVOListBean.getBookingStartTime() == null || bookingSaleVOListBean.getBookingEndTime() == null) {
                return "普通商品";
            }

            if (currentTime.compareTo(bookingSaleVOListBean.getBookingStartTime()) > 0 && currentTime.compareTo(bookingSaleVOListBean.getBookingEndTime()) < 1) {
                return "预售中";

            }

        }

        if (bookingSaleVOListBean.getBookingType() == 1) {
            if (bookingSaleVOListBean.getHandSelStartTime() == null || bookingSaleVOListBean.getHandSelEndTime() == null) {
                return "普通商品";
            }

            if (currentTime.compareTo(bookingSaleVOListBean.getHandSelStartTime()) > 0 && currentTime.compareTo(bookingSaleVOListBean.getHandSelEndTime()) < 1) {
                return "预售中";

            }


        }

        return "普通商品";
    }

    /**
     * 针对购物车---返回商品显示类型 与价格
     */
    public static void showTypeAndProceForDialog(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean item, final ShowTypeAndProceCallBack showTypeAndProceCallBack) {
        double price;
        int type;
        // Market price is unboxed up front, so the SKU must carry one even when another branch
        // sets the price.
        double goodsPrice = item.getMarketPrice().doubleValue();
        // The status is computed before the branches; a null pre-sale record returns the regular
        // literal, so equals below never meets null.
        final String bookStatus = getBookingSaleStatus(item.getBookingSaleVO());

        if (item.getBuyPoint() != null && item.getBuyPoint() > 0) {//积分购
            price = item.getSalePrice();
            type = 0;
        } else if (item.getAppointmentSaleVO() != null) {
            // The appointment price is a string, and a non-numeric value makes parseDouble throw
            // NumberFormatException.
            price = Double.parseDouble(item.getAppointmentSaleVO().getAppointmentSaleGood().getPrice());
            type = 1;
        } else if (item.getBookingSaleVO() != null && bookStatus.equals("预售中")) {
            // A null or zero booking price falls back to market price, yet the type stays 2. For
            // example, booking price 0 with market 99 gives (99, 2).
            price = item.getBookingSaleVO() != null && item.getBookingSaleVO().getBookingSaleGoods().getBookingPrice() != null &&
                    item.getBookingSaleVO().getBookingSaleGoods().getBookingPrice() != 0d ?
                    item.getBookingSaleVO().getBookingSaleGoods().getBookingPrice() : item.getMarketPrice().doubleValue();
            type = 2;
        } else {
            price = item.getMarketPrice().doubleValue();
            type = -1;

        }

        if (showTypeAndProceCallBack != null)
            showTypeAndProceCallBack.callBack(price, type);
    }

    /**
     * 计算购物车或者确认订单的商品的售价-- 并且确认商品的显示类型
     */
    public static void showTypeAndProce(ProductInfoBean.EsGoodsBean.ContentBean contentBean, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean item, final ShowTypeAndProceCallBack showTypeAndProceCallBack) {
        double price;
        int type;
        double goodsPrice = item.getMarketPrice().doubleValue();
        if (item.getBuyPoint() != null && item.getBuyPoint() > 0) {//积分购
            price = item.getSalePrice();
            type = 0;
        } else if (contentBean.getAppointmentSaleVOListBean() != null) {
            price = Double.parseDouble(contentBean.getAppointmentSaleVOListBean().getAppointmentSaleGood().getPrice());
            type = 1;
        } else if (contentBean.getBookingSaleVOListBean() != null && getBookingSaleStatus(contentBean.getBookingSaleVOListBean()).equals("预售中")) {
            price = contentBean.getBookingSaleVOListBean().getBookingSaleGoods() != null && contentBean.getBookingSaleVOListBean().getBookingSaleGoods().getBookingPrice() != null &&
                    contentBean.getBookingSaleVOListBean().getBookingSaleGoods().getBookingPrice() != 0d ?
                    contentBean.getBookingSaleVOListBean().getBookingSaleGoods().getBookingPrice() : item.getMarketPrice().doubleValue();
            type = 2;
        } else {
            price = item.getMarketPrice().doubleValue();

            type = -1;

        }

        if (showTypeAndProceCallBack != null)
            showTypeAndProceCallBack.callBack(price, type);
    }


    /**
     * 通过skuid 获取商品信息
     */
    public static ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean getGoodsInfosBeanBySku(String currenSkuId, ProductInfoBean esGoodsBean) {

        // Linear search by SKU id. The id must be non-null whenever the list has entries, since
        // equals is called on it.
        if (esGoodsBean != null && esGoodsBean.getGoodsInfos() != null && !esGoodsBean.getGoodsInfos().isEmpty()) {
            for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean : esGoodsBean.getGoodsInfos()) {

                if (currenSkuId.equals(goodsInfosBean.getGoodsInfoId()))
                    return goodsInfosBean;

            }

        }

        return null;

    }

    /**
     * Values above 100,000 are shown in units of ten thousand with two decimals: 123,456 becomes
     * "12.35万". Exactly 100,000 and below use String.valueOf, so 100000 prints "100000.0".
     * String.format follows the default locale's decimal separator.
     */
    public static String getShowMenoy_new(double count) {

        if (count > 100000) {
            return String.format("%.2f", count / 10000) + "万";
        }

        return String.valueOf(count);

    }

    /**
     * 根据规格选择的分格--匹配
     */
    public static ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean getGoodsInfosBeanBySpuid(ProductInfoBean productInfoBean, String currentSku) {
        // Same lookup as getGoodsInfosBeanBySku, without null checks on the product or its SKU
        // list.
        for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean :
                productInfoBean.getGoodsInfos()) {
            if (currentSku.equals(goodsInfosBean.getGoodsInfoId())) {
                return goodsInfosBean;
            }
        }
        return null;
    }

    /**
     * 根据规格匹配商品
     */
    public static ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean getGoodsInfosBeanByMockSpecDetailIds(ProductInfoBean productInfoBean, List<Integer> mockSpecDetailIds) {
        // Finds the SKU whose mock spec ids equal the given ids as a multiset, ignoring order.
        // Both lists are sorted in place, so the caller's list and each SKU's list come back
        // reordered.
        for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBeans : productInfoBean.getGoodsInfos()) {

            List<Integer> mockSpecDetailIds01 = goodsInfosBeans.getMockSpecDetailIds();

            Collections.sort(mockSpecDetailIds01);
            Collections.sort(mockSpecDetailIds);
            // Both lists are sorted first, so their JSON text matches exactly when they hold the
            // same ids in any order: [3,1] and [1,3] both become "[1,3]".
            String s1 = new Gson().toJson(mockSpecDetailIds01);
            String s2 = new Gson().toJson(mockSpecDetailIds);
            if (s1.equals(s2))
                return goodsInfosBeans;
        }
        return null;

    }


    /**
     * 设置默认规格的选择
     */
    public static ProductInfoBean setProductInfoBeanSku(ProductInfoBean esGoodsBean) {

        // Without spec groups or a flat detail list the bean is returned unchanged, and the
        // per-group lists are not rebuilt.
        if (esGoodsBean.getGoodsSpecs() == null || esGoodsBean.getGoodsSpecs().isEmpty())
            return esGoodsBean;

        if (esGoodsBean.getGoodsSpecDetails() == null || esGoodsBean.getGoodsSpecDetails().isEmpty())
            return esGoodsBean;

        for (ProductInfoBean.GoodsSpecs goodsSpecs : esGoodsBean.getGoodsSpecs()) {

            // A fresh list for each group replaces whatever that group held before. A group
            // without ids gets an empty list, not null.
            List<ProductInfoBean.GoodsSpecDetails> list = new ArrayList<>();

            if (goodsSpecs.getSpecDetailIds() != null && !goodsSpecs.getSpecDetailIds().isEmpty()) {
                // Details are gathered in the order of the group's spec detail ids. For each id,
                // the first flat detail with the same spec id and detail id is taken.
                for (Integer ids : goodsSpecs.getSpecDetailIds()) {

                    for (ProductInfoBean.GoodsSpecDetails goodsSpecDetails : esGoodsBean.getGoodsSpecDetails()) {

                        if (goodsSpecDetails.getSpecId() == goodsSpecs.getSpecId() && ids == goodsSpecDetails.getSpecDetailId()) {
                            list.add(goodsSpecDetails);
                            break;
                        }

                    }

                }


            }

            // Stores the group's own detail list, which getDefaultGuigeName and spec selection
            // read afterwards.
            goodsSpecs.setGoodsSpecDetailsList(list);

        }

        return esGoodsBean;

    }


    /**
     * double转String,保留小数点后两位
     *
     * @param num
     * @return
     */
    public static String formatNum_1(double num) {
        String num_new = "0.00";
        // The "0.00" pattern always prints two decimals and at least one integer digit, and
        // DecimalFormat rounds HALF_EVEN by default: 3.5 gives "3.50" and 0.125 gives "0.12".
        // Separators follow the default locale.
        DecimalFormat b = new DecimalFormat(num_new);


        return b.format(num);
    }


    /**
     * double转String,保留小数点后两位
     *
     * @param num
     * @return
     */
    public static String formatNum_2(double num) {
        // Delegates to formatNum_1, so it inherits its HALF_EVEN rounding.
        String x = formatNum_1(num);
        return x;
    }


    /**
     * double转String,保留小数点后两位
     *
     * @param num
     * @return
     */
    public static String formatNum_3(double num) {
        // String.format rounds half up, so 0.125 gives "0.13" here but "0.12" from the
        // DecimalFormat variants.
        return String.format("%.2f", num);

    }


    /**
     * double转String,保留小数点后两位
     *
     * @param num
     * @return
     */
    public static String formatNum(double num) {
        //保留两位小数点，不够补0
        String num_new = "0.00";
        // Same pattern and rounding as formatNum_1; String.valueOf on the formatted string changes
        // nothing.
        DecimalFormat b = new DecimalFormat(num_new);

        return String.valueOf(b.format(num));
    }

    /**
     * 获取当前显示的商品
     */
    public static ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean getShowGoodsInfo(int type, ProductInfoBean.EsGoodsBean.ContentBean esGoodsBean) {

        // Only SKUs with addedFlag 1 are candidates. They are sorted by the bean's own compareTo,
        // and type 0 takes the first, any other type the last. It returns null when the content,
        // its SKU list or the filtered list is empty.
        if (esGoodsBean != null && esGoodsBean.getGoodsInfos() != null && !esGoodsBean.getGoodsInfos().isEmpty()) {
            List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean> mlist = new ArrayList<>();

            for (ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean : esGoodsBean.getGoodsInfos()) {
                if (goodsInfosBean.getAddedFlag() == 1) {
                    mlist.add(goodsInfosBean);
                }
            }

            if (mlist.isEmpty())
                return null;

            Collections.sort(mlist);

            if (type == 0) {
                return mlist.get(0);
            } else {
                return mlist.get(mlist.size() - 1);
            }


        }
        return null;
    }


    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param defaultPic
     * @param errorPic
     */
    public static void setImageUri(ImageView imageView, String url, int defaultPic, int errorPic) {
        // An empty URL loads the network_error drawable and returns, ignoring the caller's
        // placeholder and error images.
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(R.drawable.network_error).into(imageView);
            return;
        }
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build();

        RequestOptions mRequestOptions = new RequestOptions()
                .signature(new ObjectKey(CustomActivityOnCrash.getVersionName(imageView.getContext())))
                .fallback(new ColorDrawable(0xFF888888))
                .transform(new MultiTransformation(new CenterCrop()
                        , new RoundedCorners(24)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();

        // Resource ids of 0 or below mean no placeholder or error image; only positive ids are
        // applied.
        if (defaultPic > 0)
            mRequestOptions.placeholder(defaultPic);
        if (errorPic > 0)
            mRequestOptions.error(errorPic);

        if (!TextUtils.isEmpty(url)) {
            // Loads a 0.6-scale thumbnail first, then cross-fades to the full image, with a center
            // crop and 24px rounded corners.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(mRequestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.6f)
                    .into(imageView);
        }
    }


    /**
     * 根据规格ID找到子规格
     */
    public static List<ProductInfoBean.GoodsSpecDetails> getGoodsSpecDetaBySpecId(int specId, ProductInfoBean esGoodsBean) {

        // Filters the flat detail list by spec id. It returns null when the flat list is null or
        // empty, and an empty list when no detail belongs to the spec.
        if (esGoodsBean.getGoodsSpecDetails() != null && !esGoodsBean.getGoodsSpecDetails().isEmpty()) {

            List<ProductInfoBean.GoodsSpecDetails> list = new ArrayList<>();

            for (ProductInfoBean.GoodsSpecDetails goodsSpecDetails : esGoodsBean.getGoodsSpecDetails()) {
                if (goodsSpecDetails.getSpecId() == specId)
                    list.add(goodsSpecDetails);
            }

            return list;

        }

        return null;

    }

    /**
     * 设置当前窗口亮度（0-255）
     */
    public static void setWindowBrightness(int rate) {

        // Changes only the current activity window, not the system setting: rate 128 gives 128 /
        // 255 ≈ 0.502 window brightness.
        Window window = AppManager.getAppManager().currentActivity().getWindow();
        WindowManager.LayoutParams layoutParams =
                window.getAttributes();
        layoutParams.screenBrightness =
                rate / 255.0f;
        window.setAttributes(layoutParams);

    }


    /**
     * 调整屏幕亮度
     */
    public static void saveScreenBrightness(int progress) {


        //先手动屏幕亮度
        setScrennManualMode();
        // Manual mode is forced first, then the system-wide brightness is written. Writing system
        // settings needs the app to hold the permission to change them.
        Settings.System.putInt(AppManager.getAppManager().currentActivity().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, progress);
    }

    /**
     * 还原 自动模式设置
     */
    public static void resetScreenMode() {
        // Restores window brightness from the mode and value cached by getScreenMode and
        // getScreenBrightness. Mode 0 applies the value as is; any other mode applies 1.5 times
        // it, truncated, so value 100 becomes 150, about 0.588. The system brightness mode itself
        // is not restored here.
        boolean b = DataHelper.getBooleanSF(Utils.getContext(), PHConstant.Scren_setting_primiss);

        int model = DataHelper.getIntergerSF(Utils.getContext(), PHConstant.Scren_model);
        int value = DataHelper.getIntergerSF(Utils.getContext(), PHConstant.Scren_value);

        if(model==0){
            setWindowBrightness(value);
        }else {
            setWindowBrightness(((int)((value)*1.5)));
        }

    }

    /**
     * 获取屏幕模式
     */
    public static int getScreenMode() {
        // Reads the live system brightness mode, 0 when the setting is missing, and caches it for
        // setScrennManualMode and resetScreenMode.
        int screenMode = 0;
        try {


            ContentResolver resolver = AppManager.getAppManager().currentActivity().getContentResolver();

            screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        Log.i("###****", "模式：" + screenMode);

        DataHelper.setIntergerSF(Utils.getContext(), PHConstant.Scren_model, screenMode);


        return screenMode;
    }

    /**
     * 设置为手动调节模式
     */
    public static int setScrennManualMode() {

        // Uses the cached mode, not the live one, so getScreenMode should run first. Only a cached
        // 1 switches the system to manual mode; the cached value is returned unchanged either way.
        int screenMode = DataHelper.getIntergerSF(Utils.getContext(), PHConstant.Scren_model);


        ContentResolver resolver = AppManager.getAppManager().currentActivity().getContentResolver();
        // 1 为自动调节，切换为 0 手动调节
        if (screenMode == 1) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        }

        return screenMode;
    }

    /**
     * 获取屏幕亮度
     */
    public static int getScreenBrightness() {
        int nowBrightnessValue = 0;
        ContentResolver resolver = AppManager.getAppManager().currentActivity().getContentResolver();

        try {
            // When the setting is absent, 125 is used and then cached for resetScreenMode, as a
            // real reading would be.
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 125);

        } catch (Exception e) {

            e.printStackTrace();
        }


        Log.i("###****", "屏幕亮度：" + nowBrightnessValue);
        DataHelper.setIntergerSF(Utils.getContext(), PHConstant.Scren_value, nowBrightnessValue);


        return nowBrightnessValue;
    }

    public static void copyText(String text) {

        // Uses the current top activity to reach the clipboard and places the text as a plain-text
        // clip whose label is "Label".
        ClipboardManager cmbd = (ClipboardManager) AppManager.getAppManager().currentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //第一个参数label，用户显示用户标识符 ，我们一般用不到
        ClipData mClipData = ClipData.newPlainText("Label", text);
        //将ClipData内容放到系统剪贴板里。
        cmbd.setPrimaryClip(mClipData);


    }

    /**
     * 删除文件
     */
    public static boolean delete(String fileName) {
        // A missing path returns false. Otherwise files go to deleteSingleFile and directories to
        // the recursive deleteDirectory.
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }

    /**
     * 删除单个文件
     **/
    public static boolean deleteSingleFile(String filePath) {
        // Returns false when the path is missing, is a directory, or File.delete fails.
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 删除目录及目录下的文件
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // The trailing separator is added so the path always names the directory itself.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Depth-first: files are removed directly and subdirectories through recursion. The first
        // failure stops the walk, leaving the remaining entries and this directory in place.
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) break;
            }
            // 删除子目录
            else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加载网络图片，页面已销毁时不加载
     */
    public static void showImg(ImageView img_, String url, int logo_) {

        // 使用Glide框架异步加载网络图片
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(logo_)
                .centerCrop()
                .dontAnimate();
        // The view's context must be an Activity because of this cast. Loading is skipped when
        // that activity is finishing or destroyed, so no Glide request starts for a dead page.
        if (AppUtil.isDestroy((Activity) img_.getContext())) {
            return;
        } else {
            Glide.with(img_.getContext())
                    .load(url)
                    .apply(mRequestOptions)
                    .into(img_);
        }


    }

    /**
     * Margins are in pixels and apply only when the view's layout params support margins;
     * otherwise the call does nothing. requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    public static void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        //拉起微信支付
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        // The package value is fixed and only the other five fields vary. The signature must have
        // been computed over these exact field values.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // A fresh API object for the given app id is created per payment; the outcome arrives
        // through the SDK's callback, not from sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), appId);

        api.sendReq(request);
    }

    public static Observable<Bitmap> getBitMBitmap(String urlString) throws Exception {
        // The URL is built eagerly, so a malformed string throws at call time, which is why the
        // method declares Exception. The connection and decoding run only on subscription, on
        // whatever scheduler the subscriber picks. A null decode result makes RxJava 2's map emit
        // a NullPointerException to onError.
        return Observable.just(new URL(urlString))
                .map(url -> url.openConnection())
                .map(connection -> {
                    connection.connect();
                    return BitmapFactory.decodeStream(connection.getInputStream());
                });
    }


    /**
     * 扫一扫二维码搜索商品
     */
    public static void scan() {
        ActivityOptionsCompat localActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(Utils.getContext(), com.galletec.club.module_base.R.anim.translate_center_to_left, com.galletec.club.module_base.R.anim.translate_center_to_right);
        Intent intent = new Intent(AppManager.getAppManager().currentActivity(), EasyCaptureActivity.class);
        intent.putExtra("key_title", "扫码");
        // The scanner opens for a result, so the scanned value returns to the current top
        // activity's onActivityResult under REQUEST_CODE_SCAN.
        AppManager.getAppManager().currentActivity().startActivityForResult(intent, Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN);
    }

    /**
     * Shares a ShareBean to WeChat: branch 0 targets a friend chat, and sharData sends any other
     * value to Moments. Each bean share type maps to a ShareParams type, and the image is either
     * the bean's in-memory bitmap or one downloaded and saved as a file. Download paths call
     * sharData later on the main thread, while some synchronous paths send at once. The waiting
     * dialog shows after the switch unless an earlier return fires.
     */
    public static void JpushShare(GlobeBaseViewModel globeBaseViewModel, int whiche_branch, ShareBean shareBean) {
        boolean success_flag = false;
        // The app id is registered before the install check; sharing needs WeChat installed and a
        // support level above 0, otherwise a toast is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0) {
            success_flag = true;
        } else {
            success_flag = false;
        }
        if (!success_flag) {
            ToastUtils.showShort("请先安装微信");
            return;
        }


        // The landing link joins the base host, the home share path constant, and the URL-encoded
        // page path from the bean.
        String url = "https://mall.example" + Api.LocationPath.HOME_SHARE_PATH + URLEncodeing.toURLEncoded(shareBean.getPath());
        String text = shareBean.getDesc();
        String title = shareBean.getTitle();
        String imgUrl = shareBean.getImgUrl();
        String musicUrl = shareBean.getMediaUrl();
        // The music URL and the media link both come from the same media URL field.
        String filePath = shareBean.getMediaUrl();
        ShareParams shareParams = new ShareParams();
        File file = null;
        switch (shareBean.getShareType()) {
            case 0:
                try {
                    // Bean type 0: the image downloads on the io scheduler and the rest runs on
                    // the main thread. Failures are only logged, so no share is sent and no result
                    // is posted.
                    AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> {
                                shareParams.setShareType(3);
                                shareParams.setTitle(title);
                                shareParams.setText(text);

                                shareParams.setUrl(url);
                                // The downloaded image is written to disk because the share uses
                                // its path; after success sharData deletes this file.
                                File imageFile = AppUtil.saveBitmap(bitmap, Utils.getContext(), "share");
                                shareParams.setImagePath(imageFile.getAbsolutePath());
                                sharData(whiche_branch, shareBean, shareParams, imageFile);

                            }, throwable -> {
                                Log.i("#####", "一次");

                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                // Bean type 1 sends title and text only, with no image; it goes out through the
                // check after the switch.
                shareParams.setShareType(1);
                shareParams.setTitle(title);
                shareParams.setText(text);

                break;


            case 2:
                shareParams.setShareType(2);
                // A bitmap already on the bean skips the download and shares immediately from a
                // saved copy.
                if (shareBean.getTemBitmap() != null) {
                    file = AppUtil.saveBitmap(shareBean.getTemBitmap(), Utils.getContext(), "share");
                    // A failed save returns at once, skipping sharData and the waiting dialog.
                    if (file == null) return;
                    shareParams.setImagePath(file.getAbsolutePath());
                    sharData(whiche_branch, shareBean, shareParams, file);
                } else {
                    try {
                        AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    // Both the raw bitmap and its saved file path are attached to
                                    // the share parameters.
                                    shareParams.setImageData(bitmap);
                                    File imageFile = AppUtil.saveBitmap(bitmap, Utils.getContext(), "share");
                                    shareParams.setImagePath(imageFile.getAbsolutePath());
                                    sharData(whiche_branch, shareBean, shareParams, imageFile);

                                }, throwable -> {
                                    Log.i("#####", "一次");

                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                break;


            case 3:
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setShareType(4);
                // Bean type 3 carries the media URL as both music and page link, with the bean
                // bitmap or a downloaded one as the cover.
                shareParams.setMusicUrl(musicUrl);
                shareParams.setUrl(filePath);
                if (shareBean.getTemBitmap() != null) {
                    file = AppUtil.saveBitmap(shareBean.getTemBitmap(), Utils.getContext(), "share");
                    if (file == null) return;
                    shareParams.setImagePath(file.getAbsolutePath());
                    sharData(whiche_branch, shareBean, shareParams, file);
                } else {
                    try {
                        AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    shareParams.setImageData(bitmap);
                                    File imageFile = AppUtil.saveBitmap(bitmap, Utils.getContext(), "share");
                                    shareParams.setImagePath(imageFile.getAbsolutePath());
                                    sharData(whiche_branch, shareBean, shareParams, imageFile);

                                }, throwable -> {
                                    Log.i("#####", "一次");

                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;


            case 4:

                // Bean type 4 uses the media URL as the link and follows the same
                // bitmap-or-download cover logic as type 3.
                shareParams.setShareType(5);
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setUrl(filePath);
                if (shareBean.getTemBitmap() != null) {
                    file = AppUtil.saveBitmap(shareBean.getTemBitmap(), Utils.getContext(), "share");
                    if (file == null) return;
                    shareParams.setImagePath(file.getAbsolutePath());
                    sharData(whiche_branch, shareBean, shareParams, file);
                } else {
                    try {
                        AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    shareParams.setImageData(bitmap);
                                    File imageFile = AppUtil.saveBitmap(bitmap, Utils.getContext(), "share");
                                    shareParams.setImagePath(imageFile.getAbsolutePath());
                                    sharData(whiche_branch, shareBean, shareParams, imageFile);

                                }, throwable -> {
                                    Log.i("#####", "一次");

                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                break;
            case 5:
                // Bean type 5: on Moments the page is shared as an image with the landing link;
                // for other targets it becomes a mini program card.
                if (whiche_branch == 1) {
                    // 朋友圈不支持小程序，按图片分享
                    shareParams.setShareType(2);
                    shareParams.setTitle(title);
                    shareParams.setText(text);
                    shareParams.setUrl(url);

                    if (shareBean.getTemBitmap() != null) {
                        file = AppUtil.saveBitmap(shareBean.getTemBitmap(), Utils.getContext(), "share");
                        if (file == null) return;
                        shareParams.setImagePath(file.getAbsolutePath());
                        sharData(whiche_branch, shareBean, shareParams, file);
                    } else {
                        try {
                            AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bitmap -> {
                                        shareParams.setImageData(bitmap);
                                        File imageFile = AppUtil.saveBitmap(bitmap, Utils.getContext(), "share");
                                        shareParams.setImagePath(imageFile.getAbsolutePath());
                                        sharData(whiche_branch, shareBean, shareParams, imageFile);

                                    }, throwable -> {
                                        Log.i("#####", "一次");

                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                } else {

                    try {
                        AppUtil.getBitMBitmap(imgUrl).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    // The downloaded bitmap becomes the card image, and the card's
                                    // type, path and id come from the bean's mini program data.
                                    // The file argument is null, so there is nothing to delete
                                    // afterwards.
                                    shareParams.setShareType(10);
                                    shareParams.setTitle(title);
                                    shareParams.setText(text);
                                    shareParams.setUrl(url);
                                    shareParams.setMiniProgramImageData(bitmap);
                                    shareParams.setMiniProgramWithShareTicket(true);
                                    shareParams.setMiniProgramType(shareBean.getMiniProgram().getType());
                                    shareParams.setMiniProgramPath(shareBean.getMiniProgram().getPath());
                                    shareParams.setMiniProgramUserName(shareBean.getMiniProgram().getId());
                                    sharData(whiche_branch, shareBean, shareParams, null);

                                }, throwable -> {
                                    Log.i("#####", "一次");

                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                break;
            default:
                // Unknown bean types share an image by its URL without downloading it.
                shareParams.setShareType(2);
                shareParams.setImageUrl(imgUrl);
                break;


        }
        // The repeated terms collapse to: share type not in {0, 2, 3, 4, 5} and branch not 1. So
        // only type 1 and unknown types are sent here, and only for branch values other than 1;
        // every other case either sent its share already or will send it after the download.
        if (shareBean.getShareType() != 4 && shareBean.getShareType() != 0 && shareBean.getShareType() != 5
                && shareBean.getShareType() != 2 && shareBean.getShareType() != 3
                && shareBean.getShareType() != 4 && whiche_branch != 1 && shareBean.getShareType() != 5) {
            sharData(whiche_branch, shareBean, shareParams, file);
        }

        // The dialog shows after the share request, or before the asynchronous download finishes;
        // it is dismissed elsewhere.
        globeBaseViewModel.showDialog("请稍等...");


    }

    public static void sharData(int whiche_branch, ShareBean shareBean, ShareParams shareParams, File file) {
        File finalFile = file;
        // Branch 0 picks the WeChat friend platform and any other value picks Moments. Every
        // outcome sets a result text, "分享成功" (shared), "分享失败" (failed) or "取消分享" (cancelled), and
        // posts the bean on RxBus so subscribers learn the result.
        JShareInterface.share(whiche_branch == 0 ? Wechat.Name : WechatMoments.Name, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                shareBean.setResult("分享成功");
                // Only a successful share deletes the file passed in. Files saved in the "share"
                // mode are temporary, so removing them keeps the image folder from growing.
                if (finalFile != null)
                    finalFile.delete();
                RxBus.getDefault().post(shareBean);
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                shareBean.setResult("分享失败");
                if (shareParams.getImagePath() != null && !StringUtils.isEmpty(shareParams.getImagePath())) {
                    File file = new File(shareParams.getImagePath());
                }
                RxBus.getDefault().post(shareBean);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                shareBean.setResult("取消分享");
                if (shareParams.getImagePath() != null && !StringUtils.isEmpty(shareParams.getImagePath())) {
                    File file = new File(shareParams.getImagePath());
                }
                RxBus.getDefault().post(shareBean);
            }
        });

    }


    /**
     * @param mwebView    ：WebView
     * @param isUpData    ：是否是我们版本打包前更新的数据--如果更新可以直接清理data缓存。
     * @param webViewLink ：当前的h5链接地址
     * 功能组件web简单设置
     */
    public static void webViewSetting(WebView mwebView, boolean isUpData, String webViewLink) {
        WebSettings mWebSettings = mwebView.getSettings();
        // JavaScript is on, and the app cache lives in a private "cache" directory of the current
        // top activity, capped at 500 × 1024 × 1024 = 524,288,000 bytes.
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setAppCachePath(AppManager.getAppManager().currentActivity().getDir("cache", Activity.MODE_PRIVATE).getPath());
        mWebSettings.setAppCacheMaxSize(1024 * 500 * 1024);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);

        // Offline always prefers cache. Online with isUpData runs the version and time check.
        // Otherwise, links on the app's own two hosts prefer cache and every other link bypasses
        // it.
        if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {// 是否有网络
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置优先使用缓存
        } else {
            if (isUpData) {
                webViewCatchForAppVersion(mwebView, mWebSettings);

            } else {

                Log.i("######没有用缓存，拉取网络的", DateUtil.dateTimeToStr(new Date()));


                // The link must be non-null here; it is only read when the device is online and
                // isUpData is false.
                if (!webViewLink.contains("http://shop.example") && !webViewLink.contains("https://mall.example"))
                    mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
                else {
                    mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置优先使用缓存


                }

            }


        }

        //不管https还是http都是能加载的
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        //支持本地存储
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        //告诉webview，让他支持离线缓存
        mWebSettings.setAppCacheEnabled(true);


    }


    public static boolean webViewCatchForTime(WebView mwebView, WebSettings mWebSettings) {
        // Returns true, meaning clear the cache, when no timestamp is stored or the stored one is
        // more than 30 minutes old, and then stores the current time. Within the window it returns
        // false and leaves the stamp untouched. With the stamp at t, a call at t+20 min gives
        // false and one at t+31 min gives true, with now becoming the new stamp.
        long catchTime = -1;
        boolean isTrue = true;//默认清理缓存
        String time = DataHelper.getStringSF(Utils.getContext(), PHConstant.USER_CATCH_TIME);
        if (!StringUtils.isEmpty(time))
            catchTime = Long.parseLong(time);//上次获取数据的时间
        if (catchTime < 1)
            DataHelper.setStringSF(Utils.getContext(), PHConstant.USER_CATCH_TIME, String.valueOf(new Date().getTime()));
        else {
            if (new Date().getTime() - catchTime > 30 * 60 * 1000) {
                DataHelper.setStringSF(Utils.getContext(), PHConstant.USER_CATCH_TIME, String.valueOf(new Date().getTime()));
            } else {
                isTrue = false;
            }
        }

        return isTrue;
    }

    public static void webViewCatchForAppVersion(WebView mwebView, WebSettings mWebSettings) {
        // Decides between clearing WebView storage and cache-first loading, based on the stored
        // mall index version and the 30-minute timer.
        boolean reLoadCatchForApp = false;//默认不清理应用----如果版本不一致就直接清理---不在关系时间----更新就是为了更新。
        boolean reLoadCatchForTime = false;//默认不清理缓存
        UpdateAppBean updateAppBean = (UpdateAppBean) DataHelper.getDeviceData(Utils.getContext(), PHConstant.app_version_info);
        String catchVersionId = DataHelper.getStringSF(Utils.getContext(), PHConstant.mallIndexVersion);//上次获取数据的versionid
        // The version check runs only when update info and a cached version id both exist;
        // otherwise a reload is forced and the latest version is stored when the info is
        // available.
        if (updateAppBean != null && catchVersionId != null && !StringUtils.isEmpty(catchVersionId)) {
            //如果版本不一致，需要用户重置下最新的数据
            if (updateAppBean.getMallIndexVersion().equals("-1") || !updateAppBean.getMallIndexVersion().equals(catchVersionId)) {
                reLoadCatchForApp = true;
                if (updateAppBean != null)
                    DataHelper.setStringSF(Utils.getContext(), PHConstant.mallIndexVersion, updateAppBean.getMallIndexVersion());//更新本地数据
            } else {
                reLoadCatchForApp = false;
            }

        } else {
            reLoadCatchForApp = true;
            if (updateAppBean != null)
                DataHelper.setStringSF(Utils.getContext(), PHConstant.mallIndexVersion, updateAppBean.getMallIndexVersion());//更新本地数据

        }

        //时间
        reLoadCatchForTime = webViewCatchForTime(mwebView, mWebSettings);


        if (reLoadCatchForApp == false && reLoadCatchForTime == false)
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        else {
            // Clearing removes the WebView databases, the disk cache, the history and the form
            // data, then loads without cache so fresh pages arrive.
            Utils.getContext().deleteDatabase("webviewCache.db");
            Utils.getContext().deleteDatabase("webview.db");
            mwebView.clearCache(true);
            mwebView.clearHistory();
            mwebView.clearFormData();

            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        }
    }


    public static void webViewClear(WebView mwebView) {
        // Passing true also removes disk-cached files, not just in-memory resources.
        mwebView.clearCache(true);
        mwebView.clearHistory();
        mwebView.clearFormData();
    }

    /**
     * 打开微信客服
     *
     * @param context
     * @param wechatCorpid
     * @param wechatPath
     */

    public static void gotoCustomerServiceChat(Context context, String wechatCorpid, String wechatPath, String appid) {
        // The API is created with the caller's app id but not registered here. As with sharing, it
        // needs WeChat installed and a support level above 0.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        boolean success_flag = false;
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0) {
            success_flag = true;
        } else {
            success_flag = false;
        }
        if (!success_flag) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = wechatCorpid; // 客服企业ID
        req.url = wechatPath; // 客服URL
        api.sendReq(req);
    }


    public static void gotoTher(Context context, String path, String userName) {
        // Registers the app id, checks that WeChat is present, then opens the release build of the
        // mini program named by userName at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean success_flag = false;
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0) {
            success_flag = true;
        } else {
            success_flag = false;
        }
        if (!success_flag) {
            ToastUtils.showShort("请先安装微信");
            return;
        }


        WXLaunchMiniProgram.Req reqc = new WXLaunchMiniProgram.Req();
        reqc.userName = userName;
        reqc.path = path;
        reqc.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        api.sendReq(reqc);

    }

    /**
     * 是否上传证件
     *
     * @return
     */
    public static Boolean isHaveIDCar(Context context) {
        // Prefers the top-level id number and falls back to the nested user detail. Once
        // additional properties exist, the user info and detail objects must be non-null. Returns
        // true only for a non-empty id.
        UserBean exitUser = AppUtil.getUser(context);
        String idNum = "";
        if (exitUser != null) {
            if (exitUser.getIdNum() != null && !StringUtils.isEmpty(exitUser.getIdNum())) {
                idNum = exitUser.getIdNum();
            } else {

                if (exitUser.getAdditionalProperties() != null) {
                    idNum = exitUser.getAdditionalProperties().getUserInfo().getDetail().getIdNum();
                }
            }
        }


        if (idNum == null || StringUtils.isEmpty(idNum))
            return false;

        return true;
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static Boolean isLogin(Context context) {
        // The account, or the nested phone when it is empty, must be present. Then the token, user
        // info, detail, phone and user id must all be present, and a token must also be stored
        // under TOKEN. Each getUser call reads the stored user again.
        UserBean exitUser = AppUtil.getUser(context);
        String account = "";
        if (exitUser != null) {
            if (exitUser.getAccount() != null && !StringUtils.isEmpty(exitUser.getAccount())) {
                account = exitUser.getAccount();
            } else {

                if (exitUser.getAdditionalProperties() != null) {
                    account = exitUser.getAdditionalProperties().getUserInfo().getDetail().getPhone();
                }
            }
        }


        if (account == null || StringUtils.isEmpty(account))
            return false;


        if (exitUser == null
                || exitUser.getAdditionalProperties() == null
                || StringUtils.isEmpty(exitUser.getAdditionalProperties().getToken())
                || exitUser.getAdditionalProperties().getUserInfo() == null
                || exitUser.getAdditionalProperties().getUserInfo().getDetail() == null
                || StringUtils.isEmpty(AppUtil.getPhone(context)) || StringUtils.isEmpty(exitUser.getId()))
            return false;

        if (StringUtils.isEmpty(AppUtil.getToken(context)))
            return false;


        return true;
    }


    /**
     * 获取手机号
     *
     * @return
     */
    public static String getPhone(Context context) {
        // Same account-then-nested-phone rule as isLogin. It returns "" when no user is stored or
        // no additional properties exist.
        UserBean exitUser = AppUtil.getUser(context);
        String account = "";
        if (exitUser != null) {
            if (exitUser.getAccount() != null && !StringUtils.isEmpty(exitUser.getAccount())) {
                account = exitUser.getAccount();
            } else {

                if (exitUser.getAdditionalProperties() != null) {
                    account = exitUser.getAdditionalProperties().getUserInfo().getDetail().getPhone();
                }
            }
        }


        return account;
    }


    /**
     * 获取token
     */
    public static String getToken(Context context) {
        // The session token lives in preferences separately from the user object; isLogin requires
        // both.
        return DataHelper.getStringSF(context, PHConstant.TOKEN);
    }

    public static String getMallToken(Context context) {
        return DataHelper.getStringSF(context, PHConstant.MALL_TOKEN);
    }

    public static String getStoreOldToken(Context context) {

        return DataHelper.getStringSF(context, PHConstant.OLD_TOKEN);
    }

    /**
     * The key is supplied by the caller, so getStoreOldToken reads back this value only when the
     * caller passed the OLD_TOKEN key.
     */
    public static void setStoreOldToken(Context context, String key, String token) {
        DataHelper.setStringSF(context, key, token);
    }

    public static UserBean getUser(Context context) {
        // The stored device object is cast to UserBean; isLogin, getPhone, isHaveIDCar and userId
        // all go through this read.
        return (UserBean) DataHelper.getDeviceData(context, PHConstant.USER_INFO);
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isBackground(Context context) {
        // Looks for the process named after the app package. Any importance other than foreground
        // counts as background, and a process that is not listed returns false, which means
        // foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    public static boolean isGoodJson(String json) {
        // Null and empty strings are rejected before parsing; anything Gson parses without a
        // JsonParseException counts as valid.
        if (json == null || TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * 生成半小时间隔一次的时间列表，比如 6:00 ,6:30  都列出来
     * 注意这里的时间前推后往是根据小时数
     *
     * @param currentTime
     * @return
     */
    public static List<String> house_minute(long currentTime) {
        // Builds half-hour labels between two instants derived by DateUtil. It walks back from the
        // end time in 30-minute steps until it passes the start, then reverses, so the labels
        // ascend. With instants of 10:00 and 11:00 the list is ["10:00", "10:30", "11:00"].
        long startTime = DateUtil.getNextDay(DateUtil.parseDate(DateUtil.parseDate(8), 2, null), 1).getTime();
        long endTime = DateUtil.getNextDay(DateUtil.parseDate(DateUtil.parseDate(6), 2, null), 1).getTime();
        List<String> list = new ArrayList<>();

        while (endTime >= startTime) {
            // Hours are zero-padded to two digits. Any nonzero minute is printed as "30", so only
            // times on the hour or half-hour label correctly.
            list.add((new Date(endTime).getHours() < 10 ? ("0" + new Date(endTime).getHours()) : String.valueOf(new Date(endTime).getHours())) + ":" + ((new Date(endTime).getMinutes() == 0) ? "00" : "30"));
            endTime -= 1000 * 60 * 30;//时间往前推30分钟
        }

        Collections.reverse(list);//反向排序

        return list;
    }

    public static String formatMyAmountPhp(String money) {


        // Removes one of the listed zero fractions: "12.0" and "12.00" become "12", while "12.50"
        // and strings with other endings come back unchanged.
        if (money != null && money.length() >= 1) {
            if (money.endsWith(".0"))
                return money.substring(0, money.length() - 2);
            if (money.endsWith(".00"))
                return money.substring(0, money.length() - 3);
            if (money.endsWith(".000"))
                return money.substring(0, money.length() - 4);
            if (money.endsWith(".0000"))
                money = money.substring(0, money.length() - 5);

        }
        return money;


    }

    public static String formatAmountPhp(String amount) {
        // The amount must be a valid decimal string or BigDecimal throws NumberFormatException.
        // Values below 1,000,000 print plainly without trailing zeros, since the first two
        // branches give the same output.
        BigDecimal bigDecimal = new BigDecimal(amount);

        if (bigDecimal.compareTo(new BigDecimal(10000)) < 0) {
            return bigDecimal.stripTrailingZeros().toPlainString();
        }

        if (bigDecimal.compareTo(new BigDecimal(1000000)) < 0) {
            return bigDecimal.stripTrailingZeros().toPlainString();
        }

        if (bigDecimal.compareTo(new BigDecimal(100000000)) < 0) {
            // Rounding mode 4 is BigDecimal's half-up constant. Between one million and one
            // hundred million the value is shown in ten-thousands: 1,234,567 gives "123.4567万" and
            // 2,500,000 gives "250万". Larger values are shown in hundred-millions: 100,000,000
            // gives "1亿".
            return bigDecimal.divide(new BigDecimal(10000), 4, 4).stripTrailingZeros().toPlainString() + "万";
        }
        return bigDecimal.divide(new BigDecimal(100000000), 4, 4).stripTrailingZeros().toPlainString() + "亿";

    }

    /**
     * Returns true when at least the interval has passed since the previous call from any caller.
     * Every call, including a rejected one, resets the stamp, so rapid taps keep extending the
     * block. With 1000 ms, calls at 0, 600, 1400 and 2500 ms give true, false, false, true.
     */
    public static boolean isFastClick(int mIntervalTime) {
        long time = System.currentTimeMillis();
        boolean flag;
        if (time - lastClickTime >= mIntervalTime) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = time;
        return flag;
    }

    /**
     * 直接调用短信接口发短信
     *
     * @param phoneNumber
     * @param message
     */
    public static void sendSmsWithBody(Context context, String phoneNumber, String message) {
        // Opens the SMS composer with the number and body filled in; the user still sends the
        // message.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    public static Location startLocation(Activity activity) {
        // 获得LocationManager引用
        LocationManager locationManager = (LocationManager) Objects.requireNonNull(activity).getSystemService(Context.LOCATION_SERVICE);
        // 获得Criteria实例
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(true);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(true);
        // 设置是否要求速度
        criteria.setSpeedRequired(true);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
        criteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(activity), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Objects.requireNonNull(activity), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Passing false lets a disabled provider be chosen, and only its last known fix is read;
        // no new location is requested.
        Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false));
        // Only fixes with positive latitude and longitude are accepted and stored in the shared
        // PHConstant.location, so zero coordinates and southern or western positions return null.
        if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
            Api.PHConstant.location = location;
            return location;
        } else {
            return null;
        }
    }

    /**
     * Prefixes "+" and splits after the first two characters: "12345678" gives "+12 345678". A
     * non-empty string shorter than two characters throws StringIndexOutOfBoundsException.
     */
    public static String mobil(String phone) {
        if (phone != null && !TextUtils.isEmpty(phone))
            return "+" + phone.substring(0, 2) + " " + phone.substring(2, phone.length());

        return "";
    }


    public static String moneyForat(String money) {

        // Only strings of at least three characters containing a dot are trimmed. A fraction of
        // "00" or "0" drops the dot too: "12.00" gives "12" and "2.0" gives "2". Otherwise
        // trailing zeros are trimmed: "3.50" gives "3.5" and "1.200" gives "1.2".
        if (money != null && !TextUtils.isEmpty(money) && money.length() >= 3 && money.contains(".")) {
            if (money.substring(money.lastIndexOf(".") + 1, money.length()).equals("00"))
                money = money.substring(0, money.lastIndexOf("."));
            else if (money.substring(money.lastIndexOf(".") + 1, money.length()).equals("0"))
                money = money.substring(0, money.lastIndexOf("."));
            else if (money.substring(money.length() - 3, money.length()).equals("000"))
                money = money.substring(0, money.length() - 3);
            else if (money.substring(money.length() - 2, money.length()).equals("00"))
                money = money.substring(0, money.length() - 2);
            else if (money.substring(money.length() - 1, money.length()).equals("0"))
                money = money.substring(0, money.length() - 1);


        }
        return money;


    }


    public static String getShowMenoy(double count) {

        // Below 10,000 the raw double text is returned and above it ten-thousands with two
        // decimals, so 25,000 gives "2.50万". Exactly 10,000 gives "10000.0".
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count > 10000) {
            return String.format("%.2f", count / 10000) + "万";
        } else {
            return String.valueOf(count);
        }


    }

    public static String userId(Activity activity) {
        String userId = "";
        // Returns "" instead of null when no user is stored or the user has no id.
        UserBean userBean = AppUtil.getUser(activity);
        if (userBean != null && userBean.getId() != null) {
            userId = userBean.getId();
        }
        return userId;
    }


    public static int dp2px(float dpValue) {
        // Uses the system display density rather than the app's resources and rounds by adding 0.5
        // before truncating: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static Map<String, Object> entityToMap(Object obj) {
        Map<String, Object> map = new HashMap<>();
        Class<?> clazz = obj.getClass();
        // Reads only fields declared on the runtime class, not inherited ones, static fields
        // included. Null values are left out, and a field that fails to read is logged and
        // skipped.
        for (Field field : clazz.getDeclaredFields()) {
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                if (o != null) {
                    map.put(field.getName(), o);
                }
                // Restores each field's original accessibility flag after reading it.
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * 处理继承情况的类转换为map
     */
    public static Map<String, Object> entityToMapHasSuperClazz(Object obj) {
        Map<String, Object> map = new HashMap<>();
        Class<?> clazz = obj.getClass();
        List<Field> list = new ArrayList<>();
        // Collects fields from the runtime class up to Object, subclass fields first. For a
        // duplicate name, the later superclass entry overwrites the subclass value in the map.
        while (clazz != null) {
            list.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        for (Field field : list) {
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                if (o != null) {
                    map.put(field.getName(), o);
                }
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * 顶部需要logo的自定义toast
     *
     * @param activity
     * @param msg
     */
    public static void midToast(Activity activity, String msg) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflates the custom toast layout, passing the activity's lly_toast view as the parent;
        // the result is shown as a short toast centered on screen.
        final View toastRoot = inflater.inflate(com.galletec.club.module_base.R.layout.view_toast_custom, (ViewGroup) activity.findViewById(com.galletec.club.module_base.R.id.lly_toast));
        ImageView mToastImg = (ImageView) toastRoot.findViewById(com.galletec.club.module_base.R.id.img_logo);
        TextView mToastText = (TextView) toastRoot.findViewById(com.galletec.club.module_base.R.id.tv_msg);
        mToastText.setText(msg);
        Toast mToastStart = new Toast(activity);
        mToastStart.setGravity(Gravity.CENTER, 0, 0);
        mToastStart.setDuration(Toast.LENGTH_SHORT);
        mToastStart.setView(toastRoot);
        mToastStart.show();
    }

    public static void getBitmapFromUri(Context context, Uri uri) {
        try {
            // 读取uri所在的图片
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            saveImageToGallery(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "haifu";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last path segment, so the storage root must already exist.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";

        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 90 and then requests a media scan, whether or not compress
            // succeeded; the method returns compress's result, or false after an IOException.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            //通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess)
                return true;
            else
                return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 将媒体uri对应的内容复制到缓存目录的临时文件
     *
     * @param context
     * @param cr
     * @param u
     * @return 临时文件路径，失败返回null
     */

    public static String getFromMediaUri(Context context, ContentResolver cr, Uri u) {
        // Copies the content behind a URI into a new cache-directory temp file and returns its
        // absolute path. It returns null for a null URI, a null descriptor or any exception; a
        // partly written temp file may remain.
        if (u == null) {
            return null;
        }

        FileInputStream is = null;
        FileOutputStream fos = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = cr.openFileDescriptor(u, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
                is = new FileInputStream(fd);


                String tempFilename = getTempFilename(context);
                fos = new FileOutputStream(tempFilename);

                int read;
                // Copies in 4 KiB chunks until read reports -1 at end of stream.
                byte[] buffer = new byte[4 * 1024];
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                //执行到这里，就代表前面成功执行了，返回文件路径即表示成功
                return new File(tempFilename).getAbsolutePath();
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // Both streams are closed on every path, including the early return, through the
            // null-tolerant closer.
            closeSilently(is);
            closeSilently(fos);
        }

        return null;
    }

    private static String getTempFilename(Context context) throws IOException {
        File outputDir = context.getCacheDir();
        // createTempFile guarantees a unique name in the cache directory; the suffix has no dot,
        // so names end in "tmp".
        File outputFile = File.createTempFile("image", "tmp", outputDir);
        return outputFile.getAbsolutePath();
    }

    /**
     * 关闭Closeable，忽略所有异常
     *
     * @param closeable 要关闭的对象，可以为null或已关闭
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Catches Throwable, so even Errors raised by close are swallowed.
        try {
            closeable.close();
        } catch (Throwable t) {
        }
    }


    public static void initSwipeRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        // The refresh spinner cycles through the three colors in this order.
        swipeRefreshLayout.setColorSchemeResources(
                com.galletec.club.module_base.R.color.swipe_blue, com.galletec.club.module_base.R.color.swipe_green,
                com.galletec.club.module_base.R.color.swipe_red);
    }


    // 取的deveice的系统版本号
    public final static String deveiceSysVer(Context context) {

        int sdk = Build.VERSION.SDK_INT;
        // Returns the API level as a decimal string, such as "28"; the context is not used.
        return "" + sdk;


    }

    // 取设备的型号
    public final static String deveiceModel(Context context) {

        // MODEL is the user-visible model name, while deveiceVendor returns DEVICE, the device's
        // code name.
        return Build.MODEL;

    }

    // 取设备名称

    public final static String deveiceVendor(Context context) {

        return Build.DEVICE;

    }


    /**
     * 获取手机id
     *
     * @param mContext
     * @return
     */
    public static final String getIMEI(Context mContext) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Returns "" when the device id is null or reading it throws, for example a
            // SecurityException without phone-state permission.
            imei = tm.getDeviceId();
            if (imei == null)
                imei = "";
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }
        return imei;
    }


    /**
     * 获取应用的版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        try {
            // Reads this package's own versionName; a NameNotFoundException gives "".
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * 获取IMSI
     *
     * @return IMSI(subscriberId) : 310260000000000
     */
    public static String getIMSI(Context mContext) {
        String imsi = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Same fallback as getIMEI: a null or failed subscriber id read returns "".
            imsi = tm.getSubscriberId();
            if (imsi == null)
                imsi = "";
        } catch (Exception e) {
            e.printStackTrace();
            imsi = "";
        }
        return imsi;
    }


    /* 跳转到拨号界面 */

    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Values already starting with "tel" are parsed as they are; others get the "tel:" scheme,
        // so "123" becomes "tel:123". ACTION_DIAL only opens the dialer and does not place the
        // call.
        Uri data = phone.startsWith("tel") ? Uri.parse(phone) : Uri.parse("tel:" + phone);
        intent.setData(data);
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }

    public static void lookBigImg(Activity activity, String url, List<String> imgList) {
    }
}
