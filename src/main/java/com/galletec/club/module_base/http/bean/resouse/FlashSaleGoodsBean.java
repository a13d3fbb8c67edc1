/*
 * Read-only reply holding the server clock and the flash-sale entries of a goods; nothing here
 * computes with the time or the list.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

/**
 * Flash sale of a goods; serverTime is "yyyy-MM-dd HH:mm:ss".
 */
public class FlashSaleGoodsBean {
    private String serverTime;
    private List<FlashSaleGoodsVOSBean> flashSaleGoodsVOS;

    public String getServerTime() {
        return serverTime;
    }

    public List<FlashSaleGoodsVOSBean> getFlashSaleGoodsVOS() {
        return flashSaleGoodsVOS;
    }

    public static class FlashSaleGoodsVOSBean {
        private int id;
        /**
         * price is a string, while stock and salesVolume are ints that read 0 when absent. Convert
         * price before doing arithmetic with it.
         */
        private String price;
        private int salesVolume;
        private int stock;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public int getStock() {
            return stock;
        }
    }
}
