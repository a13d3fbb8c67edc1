/*
 * Read-only notice with an id, a title and content; being Serializable, a whole notice can be put
 * into an Intent or Bundle and passed between screens.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

/**
 * 物业公告
 */
public class WyNotices implements Serializable {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
