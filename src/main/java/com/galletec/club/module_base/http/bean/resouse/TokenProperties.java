/*
 * Serializable holder for a mall token and a platform token with getter and setter pairs; both are
 * null until set.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

public class TokenProperties implements Serializable {
    private String mallToken;
    private String token;

    public String getMallToken() {
        return mallToken;
    }

    public void setMallToken(String mallToken) {
        this.mallToken = mallToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
