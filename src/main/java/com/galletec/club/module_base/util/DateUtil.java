/*
 * Formats and parses dates with SimpleDateFormat patterns chosen by a numeric type. A new
 * formatter is made on each call, using the default locale and time zone. The parse helpers return
 * null instead of throwing for empty or unparsable text. Also parses text into a JSONObject and
 * fills Banners: image URLs and names go into two parallel lists, one pair per item, then style,
 * loader, animation and auto-play are set before start().
 */
package com.galletec.club.module_base.util;

import android.text.TextUtils;

import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.util.img.MyLoader;
import com.galletec.club.module_base.util.img.ProductImgLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formats, JSON parsing of text and banner filling.
 */
public class DateUtil {
    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_MS = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Pattern of a type: 1 date, 2 date and time with milliseconds, 6 date and time; a non-empty
     * pattern is used as given.
     */
    private static String pattern(int type, String pattern) {
        // A given pattern wins, so type is ignored whenever pattern is non-empty.
        if (!TextUtils.isEmpty(pattern)) {
            return pattern;
        }
        switch (type) {
            case 1:
                return DATE;
            case 2:
                return DATE_TIME_MS;
            // Every other type, including 6 and 0, falls back to date and time without
            // milliseconds.
            default:
                return DATE_TIME;
        }
    }

    public static String getDate(Date date, int type, String pattern) {
        // SimpleDateFormat is not thread-safe, hence a new one per call; a null date throws here,
        // unlike dateTimeToStr.
        return new SimpleDateFormat(pattern(type, pattern), Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateTimeToStr(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text doesn't parse.
     */
    public static Date strTimeToDate(String str) {
        // Type 6 reaches DATE_TIME through the default branch of pattern.
        return parseDate(str, 6, null);
    }

    /**
     * Today at the given hour, in the format of type 2.
     */
    public static String parseDate(int hour) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is 24-hour; since Calendar is lenient, an hour past 23 rolls into the next
        // day, so 25 gives tomorrow at 01:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return getDate(calendar.getTime(), 2, null);
    }

    public static Date parseDate(String str, int type, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // parse stops at the first character the pattern doesn't match, so trailing text after
            // a valid date is ignored rather than rejected.
            return new SimpleDateFormat(pattern(type, pattern), Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The date moved by the given number of days.
     */
    public static Date getNextDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative days move back; month and year boundaries roll over.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The text as a JSON object; null when it isn't one.
     */
    public static JSONObject strToJSON(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Only a JSON object parses; a JSON array or a bare value throws and gives null.
            return new JSONObject(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills and starts a banner with the materials' pictures; impressId and entryType tag each
     * picture for impression tracking, the material name is its position name.
     */
    public static void bannerAddDatas(Banner bannerView, List<MaterialBean> data, String impressId, String entryType) {
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (MaterialBean bean : data) {
                // picUrl is appended to Api.imgPath as plain text, so a null picUrl becomes the
                // text "null".
                images.add(Api.imgPath + bean.getPicUrl());
                names.add(bean.getName());
            }
        }
        bannerView.setBannerStyle(5);
        bannerView.setImageLoader(new MyLoader());
        // The two lists are index-aligned, so picture i goes with name i; a null or empty data
        // list still reaches start() with empty lists.
        bannerView.setImages(images, names, impressId, entryType);
        bannerView.setBannerAnimation(Transformer.Default);
        // 3000 ms between pages while auto-play is on.
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
        bannerView.setIndicatorGravity(6)
                .start();
    }

    /**
     * Fills and starts the goods picture banner (no indicator: the page shows "n/size").
     */
    public static void productBannerImg(Banner bannerView, List<ProductInfoBean.ImagesBean> data, String impressId, String entryType) {
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (ProductInfoBean.ImagesBean bean : data) {
                // The artwork URL is used as given, without the Api.imgPath prefix that
                // bannerAddDatas adds.
                images.add(bean.getArtworkUrl());
                // Every name is entryType itself, one per image, so the names list stays as long
                // as the images list.
                names.add(entryType);
            }
        }
        bannerView.setBannerStyle(0);
        bannerView.setImageLoader(new ProductImgLoader());
        bannerView.setImages(images, names, impressId, entryType);
        bannerView.setBannerAnimation(Transformer.Default);
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
        bannerView.start();
    }
}
