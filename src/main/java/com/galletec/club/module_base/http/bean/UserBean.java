/*
 * Models the logged-in user as a tree of nested beans. The top level holds id, account, avatar and
 * idNum, plus an AdditionalPropertiesBean carrying the platform and mall tokens. Under that, a
 * UserInfoBean groups the detail record, the coupon count, the commission sums and a report count.
 * Every class in the tree implements Serializable, so the whole object can be stored and restored
 * in one piece. All fields have plain getters and setters, so a cached copy can be edited in
 * place.
 */
package com.galletec.club.module_base.http.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * The logged-in user as the login call returns it; cached whole under USER_INFO.
 */
public class UserBean extends BaseModel implements Serializable {
    private String id;
    private String account;
    private String avatar;
    /**
     * Separate from DetailBean.idNum; nothing in these classes keeps the two in step.
     */
    private String idNum;
    /**
     * Null until the login reply or the app sets it. The tokens are only reachable through it, so
     * check it before calling getToken.
     */
    private AdditionalPropertiesBean additionalProperties;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public AdditionalPropertiesBean getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(AdditionalPropertiesBean additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Platform token, mall token and the user's detail figures.
     */
    public static class AdditionalPropertiesBean implements Serializable {
        /**
         * The two tokens are independent strings with no expiry kept here; replacing one through
         * its setter leaves the other as it was.
         */
        private String token;
        private String mallToken;
        private UserInfoBean userInfo;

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

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Each nested bean may be null when the reply omits it, while reportCount then reads 0.
     */
    public static class UserInfoBean implements Serializable {
        private DetailBean detail;
        private QueryMyAwardCountBean queryMyAwardCount;
        /**
         * Every type placed in this tree must itself be Serializable, or writing the cached user
         * fails with NotSerializableException.
         */
        private SumAgentMoneyBean sumAgentMoney;
        private int reportCount;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public QueryMyAwardCountBean getQueryMyAwardCount() {
            return queryMyAwardCount;
        }

        public void setQueryMyAwardCount(QueryMyAwardCountBean queryMyAwardCount) {
            this.queryMyAwardCount = queryMyAwardCount;
        }

        public SumAgentMoneyBean getSumAgentMoney() {
            return sumAgentMoney;
        }

        public void setSumAgentMoney(SumAgentMoneyBean sumAgentMoney) {
            this.sumAgentMoney = sumAgentMoney;
        }

        public int getReportCount() {
            return reportCount;
        }

        public void setReportCount(int reportCount) {
            this.reportCount = reportCount;
        }
    }

    /**
     * Identity and profile fields stored exactly as received, with no format checks.
     */
    public static class DetailBean implements Serializable {
        private String name;
        private String phone;
        private String idNum;
        private String spreadCode;
        private String nickName;
        private String typeName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getSpreadCode() {
            return spreadCode;
        }

        public void setSpreadCode(String spreadCode) {
            this.spreadCode = spreadCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * 我的卡券数
     */
    public static class QueryMyAwardCountBean implements Serializable {
        /**
         * Primitive, so an absent count reads 0 rather than null.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * 佣金; same figures as AgentDataBean, kept Serializable for the user cache.
     */
    public static class SumAgentMoneyBean implements Serializable {
        /**
         * BigDecimal keeps the sums exact. Compare them with compareTo, because equals also
         * compares scale, so 1.0 and 1.00 are not equal.
         */
        private BigDecimal issuedDecimal;
        private BigDecimal sumDecimal;

        public BigDecimal getIssuedDecimal() {
            return issuedDecimal;
        }

        public void setIssuedDecimal(BigDecimal issuedDecimal) {
            this.issuedDecimal = issuedDecimal;
        }

        public BigDecimal getSumDecimal() {
            return sumDecimal;
        }

        public void setSumDecimal(BigDecimal sumDecimal) {
            this.sumDecimal = sumDecimal;
        }
    }
}
