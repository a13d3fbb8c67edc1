/*
 * Holds a platform token, a mall token and, optionally, user info; only the two tokens have
 * getters and setters.
 */
package com.galletec.club.module_base.http.bean.resouse;

import com.galletec.club.module_base.http.bean.UserBean;

public class TokenEntity {
    private String token;
    private String mallToken;

    /**
     * Set only by the three-argument constructor.
     */
    private UserBean user;

    /**
     *
     * @param token 平台token
     * @param mallToken 商城token
     * @param user 用户信息
     */
    public TokenEntity(String token, String mallToken, UserBean user) {
        this.token = token;
        this.mallToken = mallToken;
        this.user = user;
    }

    /**
     * Leaves user null; use the three-argument constructor when user info is available.
     */
    public TokenEntity(String token, String mallToken) {
        this.token = token;
        this.mallToken = mallToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMallToken() {
        return mallToken;
    }

    public void setMallToken(String mallToken) {
        this.mallToken = mallToken;
    }
}
