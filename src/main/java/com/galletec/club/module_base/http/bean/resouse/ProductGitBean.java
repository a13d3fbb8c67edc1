/*
 * Read-only full-gift activity reply. levelList gives each threshold amount with its gift type and
 * per-product counts, and giftList holds the gift goods. On a gift, only temProductNum can be
 * written.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Full-gift activity of a goods: the levels and the gift goods.
 */
public class ProductGitBean {
    private List<LevelListBean> levelList;
    private List<GiftListBean> giftList;

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public static class LevelListBean {
        /**
         * BigDecimal threshold; compare it with compareTo, since equals also checks scale.
         */
        private BigDecimal fullAmount;
        private int giftType;
        private List<FullGiftDetailListBean> fullGiftDetailList;

        public BigDecimal getFullAmount() {
            return fullAmount;
        }

        public int getGiftType() {
            return giftType;
        }

        public List<FullGiftDetailListBean> getFullGiftDetailList() {
            return fullGiftDetailList;
        }

        /**
         * Each detail carries a productId and a count exactly as received; nothing here links
         * productId to a gift's goodsInfoId.
         */
        public static class FullGiftDetailListBean {
            private String productId;
            private int productNum;

            public String getProductId() {
                return productId;
            }

            public int getProductNum() {
                return productNum;
            }
        }
    }

    public static class GiftListBean {
        private String goodsInfoId;
        private String goodsInfoImg;
        private String goodsUnit;

        public String getGoodsInfoId() {
            return goodsInfoId;
        }

        public String getGoodsInfoImg() {
            return goodsInfoImg;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        // gift count of the shown level, set by the app
        private transient int temProductNum;

        /**
         * giftList is not split by level, so showing another level means setting this on every
         * gift again. The field is transient, so it reads 0 after deserialization until set.
         */
        public int getTemProductNum() {
            return temProductNum;
        }

        public void setTemProductNum(int temProductNum) {
            this.temProductNum = temProductNum;
        }
    }
}
