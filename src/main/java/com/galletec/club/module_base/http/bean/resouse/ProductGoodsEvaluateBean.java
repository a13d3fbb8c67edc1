/*
 * Holds a product's evaluation data in two parts: a count summary for one goods item and a list of
 * individual evaluation records, each carrying its own image lists. The summary class computes
 * three display values from evaluateConut on every call: a show flag, a count label and a praise
 * label. All three use the same threshold of one, so they agree on whether there is anything to
 * show. Every other class is a plain holder whose getters return exactly what the matching setter
 * stored. Nothing is validated or copied, so lists and nested objects are shared by reference with
 * whoever set them.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

/**
 * Top-level container. Either part may be null if it was never set, so code reading the summary or
 * the list must check both before use.
 */
public class ProductGoodsEvaluateBean {

    /**
     * goodsEvaluateCountResponse : {"goodsId":"4204314320981723443","evaluateConut":0,"postOrderCount":0,"praise":"100.0"}
     * listResponse : {"goodsEvaluateVOList":[]}
     */

    private GoodsEvaluateCountResponseBean goodsEvaluateCountResponse;
    private ListResponseBean listResponse;

    public GoodsEvaluateCountResponseBean getGoodsEvaluateCountResponse() {
        return goodsEvaluateCountResponse;
    }

    public void setGoodsEvaluateCountResponse(GoodsEvaluateCountResponseBean goodsEvaluateCountResponse) {
        this.goodsEvaluateCountResponse = goodsEvaluateCountResponse;
    }

    public ListResponseBean getListResponse() {
        return listResponse;
    }

    public void setListResponse(ListResponseBean listResponse) {
        this.listResponse = listResponse;
    }

    /**
     * Summary for one goods item. goodsId and praise are kept as text, so a long id like the
     * sample's and a rate such as 100.0 pass through with no numeric parsing or rounding.
     */
    public static class GoodsEvaluateCountResponseBean {
        /**
         * goodsId : 4204314320981723443
         * evaluateConut : 0
         * postOrderCount : 0
         * praise : 100.0
         */

        private String goodsId;
        /**
         * Count of evaluations read by isShow, getLocationEvaluateConut and getLocationPraise.
         * Each of them compares it with 1, so 0 or any negative value counts as no evaluations.
         */
        private int evaluateConut;
        private int postOrderCount;
        /**
         * Rate held as text and inserted verbatim by getLocationPraise. The percent sign is added
         * there and is not part of the stored value.
         */
        private String praise;
        private boolean isShow;

        // Derived from the evaluation count; the stored flag is not read.
        public boolean isShow() {
            // With evaluateConut 0 this returns false; with 1 or 12 it returns true.
            return evaluateConut>=1;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        private String locationEvaluateConut;
        private String locationPraise;

        /**
         * Builds the label from evaluateConut on every call rather than returning
         * locationEvaluateConut. Below 1 the label carries no number. Otherwise the count is
         * appended inside full-width parentheses, so evaluateConut 7 gives "评价（7）".
         */
        public String getLocationEvaluateConut() {
            if (evaluateConut<1){
                return "评价";
            }
            return "评价（"+evaluateConut+"）";
        }

        public void setLocationEvaluateConut(String locationEvaluateConut) {
            this.locationEvaluateConut = locationEvaluateConut;
        }

        /**
         * Returns an empty string when evaluateConut is below 1, whatever praise holds, so a
         * summary with no evaluations shows no rate. Otherwise praise is placed between the prefix
         * and a percent sign: praise "100.0" gives "好评率100.0%". A null praise would be
         * concatenated as the text null.
         */
        public String getLocationPraise() {
            if (evaluateConut<1){
                    return "";
            }
            return "好评率"+praise+"%";
        }

        public void setLocationPraise(String locationPraise) {
            this.locationPraise = locationPraise;
        }

        public int getEvaluateConut() {
            return evaluateConut;
        }

        /**
         * Changing the count changes what isShow, getLocationEvaluateConut and getLocationPraise
         * return, because all three read this field each time they are called.
         */
        public void setEvaluateConut(int evaluateConut) {
            this.evaluateConut = evaluateConut;
        }

        public int getPostOrderCount() {
            return postOrderCount;
        }

        public void setPostOrderCount(int postOrderCount) {
            this.postOrderCount = postOrderCount;
        }

        public String getPraise() {
            return praise;
        }

        /**
         * Only shows up in getLocationPraise once evaluateConut is at least 1; below that the
         * praise text is ignored.
         */
        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

    /**
     * Wraps the evaluation list. The sample shows it arriving as an empty array, but if the list
     * is never set the getter returns null rather than an empty list.
     */
    public static class ListResponseBean {
        private List<GoodsEvaluateVOListBean> goodsEvaluateVOList;

        public List<GoodsEvaluateVOListBean> getGoodsEvaluateVOList() {
            return goodsEvaluateVOList;
        }

        public void setGoodsEvaluateVOList(List<GoodsEvaluateVOListBean> goodsEvaluateVOList) {
            this.goodsEvaluateVOList = goodsEvaluateVOList;
        }

        /**
         * One evaluation record with store, goods, customer, answer and history data plus two
         * image lists. Flags such as isAnonymous, isEdit, isAnswer, isShow, isUpload, delFlag and
         * isSys are ints, so a flag that is never set reads as 0.
         */
        public static class GoodsEvaluateVOListBean {

            private String evaluateId;
            /**
             * Numeric here, while ProductListRequestBean keeps storeId as a String. An id as large
             * as the one in that class's sample, 4134962939172687486, still fits within the long
             * maximum of about 9.22e18.
             */
            private long storeId;
            private String storeName;
            private String goodsId;
            private String goodsInfoId;
            private String goodsInfoName;
            private String orderNo;
            /**
             * Typed Object, so the getter returns whatever was stored, possibly null; check its
             * runtime type before use.
             */
            private Object specDetails;
            private String buyTime;
            private String goodsImg;
            private String customerId;
            private String customerName;
            private String customerAccount;
            private String headimgurl;
            /**
             * Whole-number score; reads as 0 when never set.
             */
            private int evaluateScore;
            private String evaluateContent;
            private String evaluateTime;
            /**
             * The answer fields and all history fields below are typed Object. Their getters hand
             * back the stored value unchanged, possibly null, so readers need a type check or cast
             * before treating them as text or numbers.
             */
            private Object evaluateAnswer;
            private Object evaluateAnswerTime;
            private Object evaluateAnswerAccountName;
            private Object evaluateAnswerEmployeeId;
            private Object historyEvaluateScore;
            private Object historyEvaluateContent;
            private Object historyEvaluateTime;
            private Object historyEvaluateAnswer;
            private Object historyEvaluateAnswerTime;
            private Object historyEvaluateAnswerAccountName;
            private Object historyEvaluateAnswerEmployeeId;
            /**
             * Plain int count that defaults to 0.
             */
            private int goodNum;
            /**
             * Unlike the int is-flags around it, this one is an Object, so it may be null and its
             * type is not fixed.
             */
            private Object isPraise;
            private int isAnonymous;
            private int isEdit;
            private int isAnswer;
            /**
             * Per-record int flag, separate from the boolean isShow() of the summary class;
             * nothing derives or overrides it.
             */
            private int isShow;
            private int isUpload;
            private int delFlag;
            private String createTime;
            private String createPerson;
            private Object updateTime;
            private Object updatePerson;
            private Object delTime;
            private Object delPerson;
            private int isSys;
            /**
             * The three lists are null until set. customerLabelList has no element type, so its
             * items come back as Object.
             */
            private List<EvaluateImageListBean> evaluateImageList;
            private List<GoodsImagesBean> goodsImages;
            private List<?> customerLabelList;

            public String getEvaluateId() {
                return evaluateId;
            }

            public void setEvaluateId(String evaluateId) {
                this.evaluateId = evaluateId;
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

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsInfoId() {
                return goodsInfoId;
            }

            public void setGoodsInfoId(String goodsInfoId) {
                this.goodsInfoId = goodsInfoId;
            }

            public String getGoodsInfoName() {
                return goodsInfoName;
            }

            public void setGoodsInfoName(String goodsInfoName) {
                this.goodsInfoName = goodsInfoName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public Object getSpecDetails() {
                return specDetails;
            }

            public void setSpecDetails(Object specDetails) {
                this.specDetails = specDetails;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerAccount() {
                return customerAccount;
            }

            public void setCustomerAccount(String customerAccount) {
                this.customerAccount = customerAccount;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public int getEvaluateScore() {
                return evaluateScore;
            }

            public void setEvaluateScore(int evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public Object getEvaluateAnswer() {
                return evaluateAnswer;
            }

            public void setEvaluateAnswer(Object evaluateAnswer) {
                this.evaluateAnswer = evaluateAnswer;
            }

            public Object getEvaluateAnswerTime() {
                return evaluateAnswerTime;
            }

            public void setEvaluateAnswerTime(Object evaluateAnswerTime) {
                this.evaluateAnswerTime = evaluateAnswerTime;
            }

            public Object getEvaluateAnswerAccountName() {
                return evaluateAnswerAccountName;
            }

            public void setEvaluateAnswerAccountName(Object evaluateAnswerAccountName) {
                this.evaluateAnswerAccountName = evaluateAnswerAccountName;
            }

            public Object getEvaluateAnswerEmployeeId() {
                return evaluateAnswerEmployeeId;
            }

            public void setEvaluateAnswerEmployeeId(Object evaluateAnswerEmployeeId) {
                this.evaluateAnswerEmployeeId = evaluateAnswerEmployeeId;
            }

            public Object getHistoryEvaluateScore() {
                return historyEvaluateScore;
            }

            public void setHistoryEvaluateScore(Object historyEvaluateScore) {
                this.historyEvaluateScore = historyEvaluateScore;
            }

            public Object getHistoryEvaluateContent() {
                return historyEvaluateContent;
            }

            public void setHistoryEvaluateContent(Object historyEvaluateContent) {
                this.historyEvaluateContent = historyEvaluateContent;
            }

            public Object getHistoryEvaluateTime() {
                return historyEvaluateTime;
            }

            public void setHistoryEvaluateTime(Object historyEvaluateTime) {
                this.historyEvaluateTime = historyEvaluateTime;
            }

            public Object getHistoryEvaluateAnswer() {
                return historyEvaluateAnswer;
            }

            public void setHistoryEvaluateAnswer(Object historyEvaluateAnswer) {
                this.historyEvaluateAnswer = historyEvaluateAnswer;
            }

            public Object getHistoryEvaluateAnswerTime() {
                return historyEvaluateAnswerTime;
            }

            public void setHistoryEvaluateAnswerTime(Object historyEvaluateAnswerTime) {
                this.historyEvaluateAnswerTime = historyEvaluateAnswerTime;
            }

            public Object getHistoryEvaluateAnswerAccountName() {
                return historyEvaluateAnswerAccountName;
            }

            public void setHistoryEvaluateAnswerAccountName(Object historyEvaluateAnswerAccountName) {
                this.historyEvaluateAnswerAccountName = historyEvaluateAnswerAccountName;
            }

            public Object getHistoryEvaluateAnswerEmployeeId() {
                return historyEvaluateAnswerEmployeeId;
            }

            public void setHistoryEvaluateAnswerEmployeeId(Object historyEvaluateAnswerEmployeeId) {
                this.historyEvaluateAnswerEmployeeId = historyEvaluateAnswerEmployeeId;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public Object getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(Object isPraise) {
                this.isPraise = isPraise;
            }

            public int getIsAnonymous() {
                return isAnonymous;
            }

            public void setIsAnonymous(int isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }

            public int getIsAnswer() {
                return isAnswer;
            }

            public void setIsAnswer(int isAnswer) {
                this.isAnswer = isAnswer;
            }

            /**
             * Returns the stored int as given; unlike the summary's isShow(), no value is computed
             * here.
             */
            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsUpload() {
                return isUpload;
            }

            public void setIsUpload(int isUpload) {
                this.isUpload = isUpload;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreatePerson() {
                return createPerson;
            }

            public void setCreatePerson(String createPerson) {
                this.createPerson = createPerson;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUpdatePerson() {
                return updatePerson;
            }

            public void setUpdatePerson(Object updatePerson) {
                this.updatePerson = updatePerson;
            }

            public Object getDelTime() {
                return delTime;
            }

            public void setDelTime(Object delTime) {
                this.delTime = delTime;
            }

            public Object getDelPerson() {
                return delPerson;
            }

            public void setDelPerson(Object delPerson) {
                this.delPerson = delPerson;
            }

            /**
             * Returns the same list instance that was set, so changes made through it are seen by
             * every holder of this record.
             */
            public List<EvaluateImageListBean> getEvaluateImageList() {
                return evaluateImageList;
            }

            public void setEvaluateImageList(List<EvaluateImageListBean> evaluateImageList) {
                this.evaluateImageList = evaluateImageList;
            }

            public int getIsSys() {
                return isSys;
            }

            public void setIsSys(int isSys) {
                this.isSys = isSys;
            }

            public List<GoodsImagesBean> getGoodsImages() {
                return goodsImages;
            }

            public void setGoodsImages(List<GoodsImagesBean> goodsImages) {
                this.goodsImages = goodsImages;
            }

            public List<?> getCustomerLabelList() {
                return customerLabelList;
            }

            public void setCustomerLabelList(List<?> customerLabelList) {
                this.customerLabelList = customerLabelList;
            }

            /**
             * Image attached to one evaluation. evaluateId and goodsId repeat the parent record's
             * keys. imageId is text here, while GoodsImagesBean holds its imageId as an int.
             */
            public static class EvaluateImageListBean {

                private String imageId;
                private String evaluateId;
                private String goodsId;
                /**
                 * Object-typed and possibly null; check its type before use.
                 */
                private Object imageKey;
                private String imageName;
                /**
                 * The only image address in this class.
                 */
                private String artworkUrl;
                /**
                 * An int flag that reads as 0 if never set, like delFlag below.
                 */
                private int isShow;
                private String createTime;
                private Object updateTime;
                private int delFlag;

                public String getImageId() {
                    return imageId;
                }

                public void setImageId(String imageId) {
                    this.imageId = imageId;
                }

                public String getEvaluateId() {
                    return evaluateId;
                }

                public void setEvaluateId(String evaluateId) {
                    this.evaluateId = evaluateId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public Object getImageKey() {
                    return imageKey;
                }

                public void setImageKey(Object imageKey) {
                    this.imageKey = imageKey;
                }

                public String getImageName() {
                    return imageName;
                }

                public void setImageName(String imageName) {
                    this.imageName = imageName;
                }

                public String getArtworkUrl() {
                    return artworkUrl;
                }

                public void setArtworkUrl(String artworkUrl) {
                    this.artworkUrl = artworkUrl;
                }

                public int getIsShow() {
                    return isShow;
                }

                public void setIsShow(int isShow) {
                    this.isShow = isShow;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public int getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(int delFlag) {
                    this.delFlag = delFlag;
                }
            }

            /**
             * Picture of the goods. Of its four address fields only artworkUrl is typed String;
             * middleUrl, thumbUrl and bigUrl are Object and need a type check before being used as
             * text.
             */
            public static class GoodsImagesBean {

                /**
                 * Held as an int, so values are limited to the int range, at most 2147483647. The
                 * String imageId of EvaluateImageListBean has no such limit.
                 */
                private int imageId;
                private String goodsId;
                /**
                 * Object-typed, unlike the String goodsInfoId of the parent record.
                 */
                private Object goodsInfoId;
                private String artworkUrl;
                private Object middleUrl;
                private Object thumbUrl;
                private Object bigUrl;
                private String createTime;
                /**
                 * A String here, while updateTime in the sibling classes is an Object.
                 */
                private String updateTime;
                private int delFlag;

                public int getImageId() {
                    return imageId;
                }

                public void setImageId(int imageId) {
                    this.imageId = imageId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public Object getGoodsInfoId() {
                    return goodsInfoId;
                }

                public void setGoodsInfoId(Object goodsInfoId) {
                    this.goodsInfoId = goodsInfoId;
                }

                public String getArtworkUrl() {
                    return artworkUrl;
                }

                public void setArtworkUrl(String artworkUrl) {
                    this.artworkUrl = artworkUrl;
                }

                public Object getMiddleUrl() {
                    return middleUrl;
                }

                public void setMiddleUrl(Object middleUrl) {
                    this.middleUrl = middleUrl;
                }

                public Object getThumbUrl() {
                    return thumbUrl;
                }

                public void setThumbUrl(Object thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public Object getBigUrl() {
                    return bigUrl;
                }

                public void setBigUrl(Object bigUrl) {
                    this.bigUrl = bigUrl;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(int delFlag) {
                    this.delFlag = delFlag;
                }
            }
        }
    }
}
