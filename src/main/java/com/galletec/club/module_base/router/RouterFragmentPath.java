package com.galletec.club.module_base.router;

/**
 * Holds the fragment routes, built the same way as in RouterActivityPath, each as a module root
 * plus a page name.
 */
public class RouterFragmentPath {

    /**
     * 首页模块
     */
    public static class Home {
        private static final String HOME = "/home";
        public static final String PAGER_HOME = HOME + "/Home";
        public static final String PAGER_OPENDOOR = HOME + "/openDoor";
    }

    /**
     * 工作模块
     */
    public static class Work {
        private static final String WORK = "/work";
        public static final String PAGER_WORK= WORK + "/Work";
    }

    /**
     * 消息模块
     */
    public static class Msg {
        private static final String MSG = "/msg";
        /**
         * This route has three segments, "/msg/msg/Msg", unlike the two-segment routes beside it.
         */
        public static final String PAGER_MSG = MSG + "/msg/Msg";
    }

    /**
     * 个人中心模块
     */
    public static class User {
        private static final String USER = "/user";
        public static final String PAGER_ME = USER + "/Me";
    }


}
