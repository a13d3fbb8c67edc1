/*
 * Holds one nested flag for the collected state of a goods item; getGoodsInfos() returns null when
 * the reply had no goodsInfos object, so check it before calling isEmpty().
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Whether the goods is in the user's collection: goodsInfos is empty when it is not.
 */
public class ProductIsCollectBean {
    private GoodsInfosBean goodsInfos;

    public GoodsInfosBean getGoodsInfos() {
        return goodsInfos;
    }

    public static class GoodsInfosBean {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }
}
