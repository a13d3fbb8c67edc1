// Stand-in for JShare's share platform handle.
package cn.jiguang.share.android.api;

public class Platform {

    public static final int ACTION_SHARE = 1;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }
}
