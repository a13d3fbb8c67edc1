/*
 * Builds a login body in two steps. The constructor sets platform, registrationId and loginType,
 * then the caller sets only the credentials that loginType needs.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Login request, sent encrypted (CryptoXData); which credentials are set depends on loginType.
 */
public class LoginRequestBean {
    private String platform;
    private String registrationId;
    private LoginType loginType;
    private String phone;
    private String password;
    private String verifyCode;
    private String token;
    private String flashToken;

    public LoginRequestBean(String platform, String registrationId, LoginType loginType) {
        this.platform = platform;
        this.registrationId = registrationId;
        this.loginType = loginType;
    }

    /**
     * Credential setters only; there are no getters, and fields left unset stay null in the body.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFlashToken(String flashToken) {
        this.flashToken = flashToken;
    }
}
