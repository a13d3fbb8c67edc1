/*
 * Carries the text, links and image of a share, plus an optional nested mini program block, all
 * read-only. Only result and the bitmap have setters, so the app can attach a generated image and
 * record an outcome on the same instance as it moves through the share flow.
 */
package com.galletec.club.module_base.http.bean.resouse;

import android.graphics.Bitmap;

/**
 * Share request from the H5 page (JSON); shareType picks the channel content, 5 is a mini program.
 */
public class ShareBean {
    private String title;
    private String desc;
    private String path;
    private String url;
    private String imgUrl;
    private String mediaUrl;
    /**
     * An int, so it reads 0 when never set.
     */
    private int shareType;
    /**
     * The only JSON field with a setter, so the app can write an outcome into the same object it
     * received.
     */
    private String result;
    // image made by the app for sharing, never part of the JSON
    private transient Bitmap temBitmap;
    /**
     * Null when the request has no mini program block; check getMiniProgram() before calling
     * getId() or getPath() on it.
     */
    private MiniProgramBean miniProgram;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public MiniProgramBean getMiniProgram() {
        return miniProgram;
    }

    public Bitmap getTemBitmap() {
        return temBitmap;
    }

    public void setTemBitmap(Bitmap temBitmap) {
        this.temBitmap = temBitmap;
    }

    /**
     * Target of a mini program share: its id, a path inside it and a numeric type.
     */
    public static class MiniProgramBean {
        private String id;
        private String path;
        private int type;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }
    }
}
