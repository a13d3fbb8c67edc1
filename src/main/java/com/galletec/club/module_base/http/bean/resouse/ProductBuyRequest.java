/*
 * Request body for the check before buying. It holds a forceConfirm flag and two lists of
 * TradeItemsBean; each item is a sku with its quantity and an optional presale or appointment-sale
 * link. Everything is write-only. Consignee is a separate holder for address ids.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

/**
 * Goods check before buying.
 */
public class ProductBuyRequest {
    private boolean forceConfirm;
    /**
     * Both lists take the same item type, so one list instance can be passed to both setters;
     * lists left unset stay null in the body.
     */
    private List<TradeItemsBean> tradeItems;
    private List<TradeItemsBean> tradeItemRequests;

    public void setForceConfirm(boolean forceConfirm) {
        this.forceConfirm = forceConfirm;
    }

    public void setTradeItems(List<TradeItemsBean> tradeItems) {
        this.tradeItems = tradeItems;
    }

    public void setTradeItemRequests(List<TradeItemsBean> tradeItemRequests) {
        this.tradeItemRequests = tradeItemRequests;
    }

    public static class TradeItemsBean {
        private int num;
        private String skuId;
        private boolean bookingSaleGoods;
        /**
         * The sale ids are Integer so they can stay null for ordinary goods, while the matching
         * boolean flags default to false.
         */
        private Integer bookingSaleId;
        private boolean appointmentSaleGoods;
        private Integer appointmentSaleId;

        public void setNum(int num) {
            this.num = num;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setBookingSaleGoods(boolean bookingSaleGoods) {
            this.bookingSaleGoods = bookingSaleGoods;
        }

        public void setBookingSaleId(Integer bookingSaleId) {
            this.bookingSaleId = bookingSaleId;
        }

        public void setAppointmentSaleGoods(boolean appointmentSaleGoods) {
            this.appointmentSaleGoods = appointmentSaleGoods;
        }

        public void setAppointmentSaleId(Integer appointmentSaleId) {
            this.appointmentSaleId = appointmentSaleId;
        }
    }

    /**
     * Its ids are long like ProductAddressBean's, so an address's getters feed these setters
     * without conversion.
     */
    public static class Consignee {
        private long provinceId;
        private long cityId;
        private long areaId;
        private long streetId;

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public void setAreaId(long areaId) {
            this.areaId = areaId;
        }

        public void setStreetId(long streetId) {
            this.streetId = streetId;
        }
    }
}
