/*
 * Carries the filter, sort and paging fields for a product list request. One nested class pairs a
 * goods info id with a quantity. Only pointsUsageFlag, pageNum and pageSize have initial values
 * (false, 0 and 10); every other field stays null until set. Getters return exactly what the
 * setters stored, and lists are kept by reference, not copied.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

public class ProductListRequestBean {

    /**
     * storeId : 4134962939172687486
     * keywords :
     * cateId :
     * companyType :
     * pointsUsageFlag : false
     * distributionGoodsAudit :
     * distributionGoodsStatus :
     * sortFlag : 0
     * pageNum : 0
     * pageSize : 10
     * enterPriseGoodsStatus :
     * minMarketPrice :
     * maxMarketPrice :
     * typeId :
     * brandIds : []
     * propDetails : []
     * esGoodsInfoDTOList : [{"goodsInfoId":"4157272608494959179","goodsNum":1}]
     * storeCateIds : []
     * labelIds : []
     * topSpeedStoreIds : []
     */

    private String storeId;
    private String keywords;
    private String cateId;
    private String companyType;
    /**
     * Primitive boolean, so it always holds true or false and starts as false.
     */
    private boolean pointsUsageFlag=false;
    private String distributionGoodsAudit;
    private String distributionGoodsStatus;
    /**
     * Boxed Integer, so it stays null when never set. pageNum and pageSize, by contrast, always
     * hold a number. The sample shows 0.
     */
    private Integer sortFlag;
    /**
     * A new request starts at pageNum 0 with pageSize 10. Both are stored as given, with no range
     * check in this class.
     */
    private int pageNum=0;
    private int pageSize=10;
    private String enterPriseGoodsStatus;
    /**
     * Price bounds are text, so both an empty string, as in the sample, and a value such as 9.90
     * are accepted. Neither is parsed, and min is not compared with max.
     */
    private String minMarketPrice;
    private String maxMarketPrice;
    private String typeId;
    /**
     * The List<?> fields accept lists of any element type. None has an initializer, so each is
     * null rather than empty until set.
     */
    private List<?> brandIds;
    private List<?> propDetails;
    /**
     * The one typed list: each entry pairs a goodsInfoId with a goodsNum.
     */
    private List<EsGoodsInfoDTOListBean> esGoodsInfoDTOList;
    private List<?> storeCateIds;
    private List<?> labelIds;
    private List<?> topSpeedStoreIds;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public boolean isPointsUsageFlag() {
        return pointsUsageFlag;
    }

    public void setPointsUsageFlag(boolean pointsUsageFlag) {
        this.pointsUsageFlag = pointsUsageFlag;
    }

    public String getDistributionGoodsAudit() {
        return distributionGoodsAudit;
    }

    public void setDistributionGoodsAudit(String distributionGoodsAudit) {
        this.distributionGoodsAudit = distributionGoodsAudit;
    }

    public String getDistributionGoodsStatus() {
        return distributionGoodsStatus;
    }

    public void setDistributionGoodsStatus(String distributionGoodsStatus) {
        this.distributionGoodsStatus = distributionGoodsStatus;
    }

    public Integer getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(Integer sortFlag) {
        this.sortFlag = sortFlag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getEnterPriseGoodsStatus() {
        return enterPriseGoodsStatus;
    }

    public void setEnterPriseGoodsStatus(String enterPriseGoodsStatus) {
        this.enterPriseGoodsStatus = enterPriseGoodsStatus;
    }

    public String getMinMarketPrice() {
        return minMarketPrice;
    }

    public void setMinMarketPrice(String minMarketPrice) {
        this.minMarketPrice = minMarketPrice;
    }

    public String getMaxMarketPrice() {
        return maxMarketPrice;
    }

    public void setMaxMarketPrice(String maxMarketPrice) {
        this.maxMarketPrice = maxMarketPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<?> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<?> brandIds) {
        this.brandIds = brandIds;
    }

    public List<?> getPropDetails() {
        return propDetails;
    }

    public void setPropDetails(List<?> propDetails) {
        this.propDetails = propDetails;
    }

    public List<EsGoodsInfoDTOListBean> getEsGoodsInfoDTOList() {
        return esGoodsInfoDTOList;
    }

    public void setEsGoodsInfoDTOList(List<EsGoodsInfoDTOListBean> esGoodsInfoDTOList) {
        this.esGoodsInfoDTOList = esGoodsInfoDTOList;
    }

    public List<?> getStoreCateIds() {
        return storeCateIds;
    }

    public void setStoreCateIds(List<?> storeCateIds) {
        this.storeCateIds = storeCateIds;
    }

    public List<?> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<?> labelIds) {
        this.labelIds = labelIds;
    }

    public List<?> getTopSpeedStoreIds() {
        return topSpeedStoreIds;
    }

    public void setTopSpeedStoreIds(List<?> topSpeedStoreIds) {
        this.topSpeedStoreIds = topSpeedStoreIds;
    }

    /**
     * One goods entry of the request. goodsInfoId is text, and goodsNum is an int that defaults to
     * 0 when never set; the sample pairs one id with a quantity of 1.
     */
    public static class EsGoodsInfoDTOListBean {
        /**
         * goodsInfoId : 4157272608494959179
         * goodsNum : 1
         */

        private String goodsInfoId;
        private int goodsNum;

        public String getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(String goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
