/*
 * Read-only menu item built through one of two constructors; each fills only its own fields, so
 * the rest keep their defaults (resId 0, url null, id null).
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * A menu entry: either a page of the mall (icon, name, url) or a sort choice (name, sort flag).
 */
public class ProductMenuBean {
    private int resId;
    private String name;
    private String url;
    /**
     * Boxed Integer, so it stays null for entries made by the three-argument constructor, while
     * resId stays 0 for entries made by the other one.
     */
    private Integer id;

    public ProductMenuBean(int resId, String name, String url) {
        this.resId = resId;
        this.name = name;
        this.url = url;
    }

    public ProductMenuBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Integer getId() {
        return id;
    }
}
