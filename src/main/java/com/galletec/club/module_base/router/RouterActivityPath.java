/*
 * Holds the route strings for full-screen pages, one nested class per module, each built as a
 * private module root plus a page suffix.
 */
package com.galletec.club.module_base.router;

public class RouterActivityPath {

    /**
     * 登陆模块
     */
    public static class Sign {
        /**
         * All of these joins are compile-time constants, so the routes can be used in annotation
         * values. For example, PAGER_LOGIN is "/sign/Login".
         */
        private static final String SIGN = "/sign";//必须是/开头，而且不能是 /xx/xx，需为 /xx

        public static final String PAGER_LOGIN = SIGN + "/Login";

        public static final String PAGER_FORGOTPWD = SIGN + "/ForgotPwd";
        public static final String PAGER_ERROR = SIGN + "/Error";

    }

    /**
     * 主模块
     */
    public static class Main {
        private static final String MAIN = "/main";

        public static final String PAGER_MAIN = MAIN + "/Main";
        public static final String PAGER_WEB = MAIN + "/web";
        public static final String PAGER_VIDEO = MAIN + "/video";
        public static final String PAGER_OPENDOOR_NEW = MAIN + "/openDoorNew";




    }

    /**
     * 个人中心模块
     */
    public static class User {
        private static final String USER = "/user";

        public static final String PAGER_SET = USER + "/Setting";
        public static final String PAGER_USERDETAIL = USER + "/UserDetail";

    }

    /**
     * 产品模块
     */
    public static class Product {
        private static final String PRODUCT = "/product";

        public static final String PRODUCT_LIST = PRODUCT + "/ProductList";
        public static final String PRODUCT_INFO = PRODUCT + "/ProducInfo";
    }

}
