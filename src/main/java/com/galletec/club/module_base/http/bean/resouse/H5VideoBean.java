/*
 * Read-only title and url pair, both null when the page leaves them out.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Video the H5 page asks the app to play.
 */
public class H5VideoBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
