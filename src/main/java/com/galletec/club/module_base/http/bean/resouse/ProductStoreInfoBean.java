/*
 * Mutable data holder for one store's details, with a nested holder for that store's summed review
 * scores; it does no validation or computation. Each field is read and written through a plain
 * getter and setter pair, except the followed flag, which has two pairs. Primitive fields start at
 * 0 or false, and reference fields start at null until a setter runs, so callers must null-check
 * the name, contact, logo, score and list fields. The nested score object is a separate instance,
 * reached only through its own getter and setter.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

public class ProductStoreInfoBean {

    /**
     * Stored as a long, unlike the int ids beside it, so store ids above 2147483647 fit here but
     * would not fit companyInfoId or the region ids.
     */
    private long storeId;
    private int companyInfoId;
    private String storeName;
    /**
     * Typed Object, so any value can be stored here; readers must check the runtime type before
     * casting, or a wrong cast throws ClassCastException.
     */
    private Object storeSign;
    private int companyType;
    private String contactPerson;
    private String contactMobile;
    private String contactEmail;
    private int provinceId;
    private int cityId;
    /**
     * Also typed Object, unlike the int province and city ids, so it can hold null or a
     * non-numeric value; cast it only after an instanceof check.
     */
    private Object areaId;
    private String supplierName;
    private String storeLogo;
    private int storeResponseState;
    /**
     * Backs two accessor pairs, isFollowed/setFollowed and isIsFollowed/setIsFollowed, which read
     * and write this same field, so either pair sees changes made through the other.
     */
    private boolean isFollowed;
    private StoreEvaluateSumVOBean storeEvaluateSumVO;
    private int followSum;
    private int goodsSum;
    /**
     * Because of the wildcard element type, items come back as Object and only null can be added
     * through this reference; the getter hands out the stored list itself, so edits by a caller
     * change this bean.
     */
    private List<?> skuIds;

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public int getCompanyInfoId() {
        return companyInfoId;
    }

    public void setCompanyInfoId(int companyInfoId) {
        this.companyInfoId = companyInfoId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Object getStoreSign() {
        return storeSign;
    }

    public void setStoreSign(Object storeSign) {
        this.storeSign = storeSign;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getStoreResponseState() {
        return storeResponseState;
    }

    public void setStoreResponseState(int storeResponseState) {
        this.storeResponseState = storeResponseState;
    }

    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Returns the held object itself, not a copy, so setting scores on the result updates this
     * bean; it is null until setStoreEvaluateSumVO runs.
     */
    public StoreEvaluateSumVOBean getStoreEvaluateSumVO() {
        return storeEvaluateSumVO;
    }

    public void setStoreEvaluateSumVO(StoreEvaluateSumVOBean storeEvaluateSumVO) {
        this.storeEvaluateSumVO = storeEvaluateSumVO;
    }

    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    public int getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(int goodsSum) {
        this.goodsSum = goodsSum;
    }

    public List<?> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<?> skuIds) {
        this.skuIds = skuIds;
    }

    /**
     * Static nested class, so it holds no link to an enclosing store bean; its storeId and
     * storeName are separate copies that nothing here keeps equal to the outer fields.
     */
    public static class StoreEvaluateSumVOBean {

        private int sumId;
        private long storeId;
        private String storeName;
        private int orderNum;
        private int scoreCycle;
        /**
         * The four score sums are doubles that default to 0.0, so an unset score can't be told
         * apart from a real zero.
         */
        private double sumServerScore;
        private double sumGoodsScore;
        private double sumLogisticsScoreScore;
        private double sumCompositeScore;

        public int getSumId() {
            return sumId;
        }

        public void setSumId(int sumId) {
            this.sumId = sumId;
        }

        public long getStoreId() {
            return storeId;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getScoreCycle() {
            return scoreCycle;
        }

        public void setScoreCycle(int scoreCycle) {
            this.scoreCycle = scoreCycle;
        }

        public double getSumServerScore() {
            return sumServerScore;
        }

        public void setSumServerScore(double sumServerScore) {
            this.sumServerScore = sumServerScore;
        }

        public double getSumGoodsScore() {
            return sumGoodsScore;
        }

        public void setSumGoodsScore(double sumGoodsScore) {
            this.sumGoodsScore = sumGoodsScore;
        }

        public double getSumLogisticsScoreScore() {
            return sumLogisticsScoreScore;
        }

        public void setSumLogisticsScoreScore(double sumLogisticsScoreScore) {
            this.sumLogisticsScoreScore = sumLogisticsScoreScore;
        }

        public double getSumCompositeScore() {
            return sumCompositeScore;
        }

        public void setSumCompositeScore(double sumCompositeScore) {
            this.sumCompositeScore = sumCompositeScore;
        }
    }
}
