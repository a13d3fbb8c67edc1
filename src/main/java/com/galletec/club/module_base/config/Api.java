/*
 * Holds app-wide settings with no behaviour of its own: environment labels, permission lists,
 * request and status codes, key strings, hosts, and route paths for the club pages and the mall.
 * Hosts and paths are joined elsewhere by plain string concatenation; ViewAdapter, for example,
 * builds each banner URL as imgPath plus a picture name, and imgPath is itself the club host plus
 * a fixed preview path. The interface's own fields are constants, while the nested abstract
 * classes serve only as namespaces whose static fields can be reassigned at runtime.
 * PHConstant.location holds shared runtime state rather than a fixed value.
 */
package com.galletec.club.module_base.config;

import android.location.Location;

/**
 * Fields declared directly here are implicitly public static final, and the String ones are
 * compile-time constants copied into every class that uses them, so changing a value needs those
 * classes rebuilt; DEBUG, a boxed Boolean, is not such a constant. Nested classes are implicitly
 * public static.
 */
public interface Api {
    /**
     * 项目类型
     */
    String RUN_ENVIRONMENT = "android";
    String ENVIRONMENT = "pro";

    /**
     * 应用权限
     */
    String[] permissions = {"android.permission.CHANGE_CONFIGURATION", "android.permission.WRITE_CONTACTS",
            "android.permission.WRITE_SETTINGS", "android.permission.CAMERA",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_PRIVILEGED",
            "android.permission.BROADCAST_PACKAGE_REMOVED", "android.permission.CALL_PHONE",
            "android.permission.CALL_PRIVILEGED", "android.permission.CHANGE_CONFIGURATION",
            "android.permission.CHANGE_NETWORK_STATE", "android.permission.INSTALL_PACKAGES",
            "com.android.launcher.permission.INSTALL_SHORTCUT", "android.permission.INTERNET",
            "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.VIBRATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.GET_TASKS",
            "android.permission.CAPTURE_AUDIO_OUTPUT"};

    /**
     * 开门所需权限
     */
    String[] permissions_openDoor = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_PRIVILEGED"};

    /**
     * 拍照所需权限
     */
    String[] photo_permission = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Abstract only so it cannot be instantiated; its fields lack final, so they are not constant
     * expressions and cannot be used as switch case labels.
     */
    abstract class ACTIVE_REQUEST {
        public static int REQUEST_CODE_PHOTO = 2;
        public static int REQUEST_CODE_SCAN = 1;
    }

    /**
     * url返回状态码
     */
    abstract class SubCode {
        /**
         * Each meaning has its own number, so one returned code matches exactly one of these
         * fields; 501 and 502 are both check outcomes, told apart only by value.
         */
        public static int SUBCODE_SUCCESS = 200;
        public static int SUBCODE_EMPTY = 201;
        public static int SUBCODE_SERVIER_ERROR = 500;
        public static int SUBCODE_CHECK_FAILE = 502;
        public static int SUBCODE_NO_LOGIN = 401;
        public static int SUBCODE_CHECK_NODATA = 501;
    }

    /**
     * 系统常量
     */
    abstract class PHConstant {
        /**
         * Most strings here repeat their field name as their value; wherever one serves as a
         * storage or lookup key, changing the string cuts off anything saved under the old one.
         */
        public static String SERVICE_MATERRACONTENTS = "SERVICE_MATERRACONTENTS"; // 服务页面 图片
        public static String HOME_MATERRACONTENTS = "HOME_MATERRACONTENTS";// 首页 图片
        public static String ME_MATERRACONTENTS = "ME_MATERRACONTENTS"; // 我的页面图片
        public static String ME_MEMBER = "ME_MEMBER";
        /**
         * Here the values (USER_OLD_TOKEN, USER_TOKEN) differ from the field names, so read them
         * through the constants rather than typing the field name as a literal.
         */
        public static String OLD_TOKEN = "USER_OLD_TOKEN";
        public static String TOKEN = "USER_TOKEN";  //  user token
        /**
         * Shaped like a FileProvider authority; FileProvider only resolves a URI when the
         * authority passed in equals the one declared for the provider in the manifest, so both
         * must change together.
         */
        public static String authorities = "com.albevik.galletec.club.fileprovider";
        public static String Scren_value = "Scren_value";
        public static String Scren_model = "Scren_model";
        public static String Shortcut_IS_ADD = "Shortcut_IS_ADD";
        /**
         * 1002 and 1001 stay apart from ACTIVE_REQUEST's 1 and 2, so each result can be matched to
         * its launch; a FragmentActivity accepts only codes within the lower 16 bits (0 to 65535),
         * which all four satisfy.
         */
        public static int REQUEST_CODE_CHOOSE = 1002;
        public static int START_ACTIVITY_REQUEST_CODE = 1001;
        public static String GUIDE_IMG = "GUIDE_IMG";
        public static String GUIDE_INFO = "GUIDE_INFO";
        public static String ME_ISEYE = "ME_ISEYE";
        public static String USER_PHONE = "USER_PHONE";
        public static String USER_INFO = "USER_INFO";
        public static String USER_CATCH_TIME = "USER_CATCH_TIME";
        public static String MARKET_ADDRESS = "MARKET_ADDRESS";
        public static String MALL_TOKEN = "MALL_TOKEN";
        public static String index_benefits = "index-benefits";
        public static String OPENDOOR_KEY = "OPENDOOR_KEY";
        public static String OPENDOOR_AREA = "OPENDOOR_AREA";
        /**
         * Both agreement pages are written as full URLs rather than built from BASEURL, so
         * changing BASEURL does not move them.
         */
        public static String USER_YSSM = "https://club.example/junkeclub/privacyStatement.html"; // 隐私声明
        public static String USER_YHXY = "https://club.example/junkeclub/privacyProtocol.html"; // 用户协议
        public static String HOME_NOTICE = "HOME_NOTICE";
        public static String mallIndexVersion = "mallIndexVersion"; // 商城首页版本
        public static String openDoor_AD = "OPEN_DOOR_AD";
        public static String Discover_active = "Discover-active";
        public static String Scren_setting_primiss = "Scren_setting_primiss";
        public static String app_version_info = "app_version_info";
        /**
         * The two ordinary sizes are 50 each; pageSize_big allows 1000, twenty times as many.
         */
        public static int pageSize = 50;
        public static int pageSize_milldel = 50;
        public static int pageSize_big = 1000;

        /**
         * An uninitialised static, so it is null until some code assigns it and every reader must
         * allow for null.
         */
        public static Location location;
    }

    /**
     * 访问协议
     */
    String BASEURL = "https://club.example";
    /**
     * 跳转原生H5的路径
     */
    String h5_for_native = BASEURL + "/junkeclubForNative/#";
    /**
     * 图片路径
     */
    String imgPath = BASEURL + "/eip/global/file/preview/";

    /**
     * 商城主机
     */
    String MARKET_BASEURL = "https://mall.example";


    /**
     * Server主机
     */
    String MARKHOST = "https://native.example";
    /**
     * 微信 appid
     */
    String wx_appid = "WX_APP_ID_PLACEHOLDER";

    /**
     * 一键认证的 id
     */
    String SHANYAN_APPID = "SHANYAN_APP_ID_PLACEHOLDER";

    /**
     * 调式模式;
     */
    Boolean DEBUG = false;

    /**
     * 平台 正式
     */
    String appPlatform = "vivo应用市场";

    /**
     * 门禁 微服务
     */
    String keeperhost = "http://203.0.113.10:9080";

    /**
     * Relative routes beginning with '/'; those ending in '=' (ME_YAOQING, HOME_ACTIVELIST,
     * HOME_SHARE_PATH) expect a value appended, e.g. ME_YAOQING + "AB12" ends in
     * "invited?spreadCode=AB12". A value holding '&', '?' or '#' must be percent-encoded first or
     * it splits into extra parameters.
     */
    abstract class LocationPath {
        /************ 我的页面******************/
        public static String ME_SETGING = "/pages/tabbar/me/update";
        public static String ME_FEEDBACK = "/pages/tabbar/new/contactService/feedback";// 反馈
        public static String ME_ABOUTUS = "/pages/tabbar/me/about/us";
        /**
         * Same path as HOME_LINKE_SERVIER; changing one does not change the other.
         */
        public static String ME_QUESTION = "/pages/tabbar/new/contactService/contactService";
        public static String ME_CUSTOM = "/pages/tabbar/customer/custom";// 服务行为规范

        /**
         * The last segment is non-ASCII text, which has to be percent-encoded as UTF-8 bytes when
         * placed in a URL unless the code building the request does so.
         */
        public static String ME_JIFEN = "/galletecServer/phone/AppMgrController/dispatch/积分明细";// 积分
        public static String ME_VERIFYIDENTITY = "/pages/tabbar/me/verifyIdentity"; // 身份认证
        public static String ME_WENTI = "/pages/board/common/detail?id=EE41E3C41C97D06156A16CDF25EF17";// 常见问题 details
        public static String ME_YAOQING = "/pages/tabbar/me/invited?spreadCode=";// 邀请人
        public static String ME_YONGJI = "/pages/tabbar/me/commission";// 佣金
        public static String ME_KAJUAN_LIST = "/pages/tabbar/me/func/kaquanList";// 我的卡券

        /*********************************/

        public static String HOME_ACTIVELIST = "/pages/board/common/list?type="; // 活动跳的列表
        public static String HOME_SEARCH = "/pages/tabbar/index/search"; // 首页搜索
        public static String HOME_MESSAGE = "/pages/tabbar/index/message"; // 消息
        public static String HOME_SHARE_PATH = "/ulink/appShare/index.html?path=";
        public static String HOME_LINKE_SERVIER = "/pages/tabbar/new/contactService/contactService"; // 在线客服
        /**
         * Same field name as PHConstant.HOME_NOTICE but a different value; only the enclosing
         * class tells them apart, so always qualify the reference.
         */
        public static String HOME_NOTICE = "/pages/tabbar/new/PropertyNotice/PropertyNotice"; //物业通知

        /************************************/

    }

    /**
     * Mixes page routes under '/pages/' with shorter paths such as '/trade/checkGoods'; entries
     * ending in '=' or '/' expect an id appended, e.g. PRODUCT_IS_POINTGOODS + "123" gives
     * "/goods/findPointsGoodsBySkuId/123".
     */
    abstract class MarkPath {
        /************ 商城标示data******************/
        public static String PRODUCTS_SEARCHPAGE = "/pages/package-B/goods/search/index?keywords=";// 商品搜索
        public static String PRODUCT_TYPE = "/pages/package-B/goods/all-list/index";// 商品分类
        /**
         * Already carries a query ("?type=1"), so any further parameter must be joined with '&',
         * not '?'.
         */
        public static String PRODUCT_ORDER = "/pages/package-C/order/order-confirm/index?type=1";// order-confirm
        public static String PRODUCT_PINGTUAN = "/pages/package-B/goods/group-details/index?skuId=";// 商品组团
        public static String PRODUCT_EVALUATE = "/pages/package-B/goods/goods-evaluation-list/index?goodsId=";
        public static String PRODUCT_CART = "/pages/shop-cart/index";
        public static String PRODUCT_GOODS_COUPONLIST = "/coupon-info/goods-list";
        public static String PRODUCT_IS_POINTGOODS = "/goods/findPointsGoodsBySkuId/";//是否为积分商品

        public static String PRODUCT_GOODS_CHECK = "/trade/checkGoods"; // 判断商品是否能购买
        public static String PRODUCT_GOODS_IMMEDIATEBUY = "/trade/immediate-buy"; // 立即购买
        /**
         * Same value as PRODUCT_ADDRESS_BATCHADD.
         */
        public static String PRODUCT_GOODS_ADDCART = "/site/batchAdd"; // 确认添加购物车
        public static String PRODUCT_GOODS_FLASHSALE = "/flashsale/rushToBuyFlashSaleGoods"; // 秒杀活动
        public static String PRODUCT_GOODS_DETAILBYAREA = "/goods/detailByArea"; // 商品信息
        public static String PRODUCT_GOODS_FOLLOW = "/goods/goodsFollow"; // 信息
        public static String PRODUCT_GOODS_FOLLOWS = "/goods/goodsFollows"; // 信息
        public static String PRODUCT_ADDRESS_MY_ORDER = "/pages/package-C/order/order-list/index";
        public static String PRODUCT_ADDRESS_MY_COLLECTION = "/pages/package-A/customer/user-collection/index";
        public static String PRODUCT_ADDRESS_COUPON_CENTER = "/pages/package-A/coupon/coupon-center/index";
        public static String PRODUCT_ADDRESS_GIFT = "/gift/";
        public static String PRODUCT_ADDRESS_FAQUAN = "/pages/package-B/goods/material-circle/index?goodsInfoId=";
        public static String PRODUCT_ADDRESS_MANAGER = "/pages/package-A/customer/receive-address/index?mode=1&localKey=shopCardAddress";// 地址跳转
        public static String PRODUCT_ADDRESS_GIT = "/pages/package-B/goods/goods-list-promotion/index?marketingId=";
        public static String PRODUCT_ADDRESS_RUSHTOAPPOINTMENT = "/appointmentsale/rushToAppointmentGoods";
        public static String PRODUCT_ADDRESS_FETCH_COUPON = "/coupon-code/fetch-coupon";
        public static String PRODUCT_ADDRESS_BATCHADD = "/site/batchAdd";
        public static String PRODUCT_ADDRESS_DISTRIBUTOR = "/distribute/check/loginIsDistributor";
    }
}
