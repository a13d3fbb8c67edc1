/*
 * Holds the mall's goods payload as plain fields read through getters: a paged search result whose
 * spu entries carry their skus and labels, the spu header, spec groups with their values, images,
 * brands, labels, and presale or appointment campaigns. The nested static classes follow the
 * reply's nesting, so ContentBean and its GoodsInfosBean back both the search list and the
 * detail's sku list. A few transient fields with setters are filled by the app afterwards, tying a
 * list row or spec group to the objects it displays. Prices arrive as BigDecimal, Double or String
 * depending on the field, so callers convert each one separately.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods detail / goods list payload of the mall (the context of ResultBaseBeanProduct).
 */
public class ProductInfoBean {
    /**
     * Paged search result. Like every object and list field here, it stays null when the reply
     * leaves its key out, so callers check before iterating.
     */
    private EsGoodsBean esGoods;
    private GoodsBean goods;
    /**
     * Skus of the product, typed as the search result's sku class, so list rows and the detail
     * page read skus through the same getters.
     */
    private List<EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfos;
    /**
     * Spec groups such as colour or size. Each group lists its values by id in specDetailIds, and
     * goodsSpecDetails holds those values tagged with specId, so a group's values are gathered by
     * matching ids across the two lists.
     */
    private List<GoodsSpecs> goodsSpecs;
    private List<GoodsSpecDetails> goodsSpecDetails;
    /**
     * Gallery of the detail page; each entry carries only an artwork URL.
     */
    private List<ImagesBean> images;
    private List<BrandsBean> brands;
    private List<GoodsLabelVOList> goodsLabelVOList;
    /**
     * Presale and appointment campaigns. The same classes also hang off each sku as bookingSaleVO
     * and appointmentSaleVO, so a campaign can be read from these lists or from the sku.
     */
    private List<BookingSaleVOListBean> bookingSaleVOList;
    private List<AppointmentSaleVOListBean> appointmentSaleVOList;
    /**
     * Primitive flag, so it reads false whenever the reply does not set it.
     */
    private boolean goodsRegionalSalesRestriction;

    public EsGoodsBean getEsGoods() {
        return esGoods;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<EsGoodsBean.ContentBean.GoodsInfosBean> getGoodsInfos() {
        return goodsInfos;
    }

    public List<GoodsSpecs> getGoodsSpecs() {
        return goodsSpecs;
    }

    public List<GoodsSpecDetails> getGoodsSpecDetails() {
        return goodsSpecDetails;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public List<GoodsLabelVOList> getGoodsLabelVOList() {
        return goodsLabelVOList;
    }

    public List<BookingSaleVOListBean> getBookingSaleVOList() {
        return bookingSaleVOList;
    }

    public List<AppointmentSaleVOListBean> getAppointmentSaleVOList() {
        return appointmentSaleVOList;
    }

    public boolean isGoodsRegionalSalesRestriction() {
        return goodsRegionalSalesRestriction;
    }

    /**
     * Paged goods search result.
     */
    public static class EsGoodsBean {
        /**
         * Spu entries of the current page. totalPages and empty tell whether more pages exist, and
         * read 0 and false when unset.
         */
        private List<ContentBean> content;
        private int totalPages;
        private boolean empty;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isEmpty() {
            return empty;
        }

        /**
         * One spu; the transient fields are set by the app for the list adapters.
         */
        public static class ContentBean {
            /**
             * Skus of this spu. A list row shows one of them, held in adapterGoodsInfosBean once
             * the app sets it.
             */
            private List<GoodsInfosBean> goodsInfos;
            private List<GoodsLabelListBean> goodsLabelList;
            private String lowGoodsName;
            private long storeId;
            private int typeId;
            private int stock;
            /**
             * Rating inputs: a row shows goodsFavorableCommentNum out of goodsEvaluateNum as a
             * percentage, so 3 favorable of 4 evaluations appears as 75%好评 with 4条评论.
             */
            private int goodsSalesNum;
            private int goodsEvaluateNum;
            private int goodsFavorableCommentNum;

            public List<GoodsInfosBean> getGoodsInfos() {
                return goodsInfos;
            }

            public List<GoodsLabelListBean> getGoodsLabelList() {
                return goodsLabelList;
            }

            public String getLowGoodsName() {
                return lowGoodsName;
            }

            public long getStoreId() {
                return storeId;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getStock() {
                return stock;
            }

            public int getGoodsSalesNum() {
                return goodsSalesNum;
            }

            public int getGoodsEvaluateNum() {
                return goodsEvaluateNum;
            }

            public int getGoodsFavorableCommentNum() {
                return goodsFavorableCommentNum;
            }

            // set by the app, not part of the reply
            private transient ProductInfoBean temAdapterProductInfoBean;
            /**
             * Holds whatever sku the app sets. Nothing in this class keeps it in step with
             * goodsInfos, so it stays null until setAdapterGoodsInfosBean runs.
             */
            private transient GoodsInfosBean adapterGoodsInfosBean;
            /**
             * Campaign objects for the row, set by the app and null until then; marked transient
             * like the fields around them, so Java serialization leaves them out.
             */
            private transient AppointmentSaleVOListBean appointmentSaleVOListBean;
            private transient BookingSaleVOListBean bookingSaleVOListBean;

            /**
             * Returns the whole product payload the app attached to this row, or null if none was
             * set.
             */
            public ProductInfoBean getTemAdapterProductInfoBean() {
                return temAdapterProductInfoBean;
            }

            public void setTemAdapterProductInfoBean(ProductInfoBean temAdapterProductInfoBean) {
                this.temAdapterProductInfoBean = temAdapterProductInfoBean;
            }

            public GoodsInfosBean getAdapterGoodsInfosBean() {
                return adapterGoodsInfosBean;
            }

            public void setAdapterGoodsInfosBean(GoodsInfosBean adapterGoodsInfosBean) {
                this.adapterGoodsInfosBean = adapterGoodsInfosBean;
            }

            public AppointmentSaleVOListBean getAppointmentSaleVOListBean() {
                return appointmentSaleVOListBean;
            }

            public void setAppointmentSaleVOListBean(AppointmentSaleVOListBean appointmentSaleVOListBean) {
                this.appointmentSaleVOListBean = appointmentSaleVOListBean;
            }

            public BookingSaleVOListBean getBookingSaleVOListBean() {
                return bookingSaleVOListBean;
            }

            public void setBookingSaleVOListBean(BookingSaleVOListBean bookingSaleVOListBean) {
                this.bookingSaleVOListBean = bookingSaleVOListBean;
            }

            /**
             * One sku.
             */
            public static class GoodsInfosBean implements Comparable<GoodsInfosBean> {
                /**
                 * goodsInfoId is the sku's own id, and goodsId is the spu it belongs to.
                 */
                private String goodsInfoId;
                private String goodsId;
                private String goodsInfoName;
                private String goodsInfoImg;
                /**
                 * Prices use different types: marketPrice and linePrice are BigDecimal, salePrice
                 * is a boxed Double and buyPoint a boxed Integer. The boxed ones may be null and
                 * need a check before unboxing or arithmetic.
                 */
                private BigDecimal marketPrice;
                private Double salePrice;
                private BigDecimal linePrice;
                private Integer buyPoint;
                /**
                 * Plain ints read 0 when absent, so an unset stock or flag looks the same as a
                 * zero sent by the server.
                 */
                private int addedFlag;
                private int stock;
                private int thirdPlatformType;
                private int companyType;
                private int distributionGoodsAudit;
                private double distributionCommission;
                private String specText;
                /**
                 * Typed as Object, so its shape is left as the deserializer produced it and
                 * callers cast or inspect it themselves.
                 */
                private Object grouponLabel;
                private List<CouponLabelsBean> couponLabels;
                private List<MarketingLabelsBean> marketingLabels;
                private List<Integer> mockSpecDetailIds;
                /**
                 * Per-sku campaign, null when the reply gives the sku none.
                 */
                private AppointmentSaleVOListBean appointmentSaleVO;
                private BookingSaleVOListBean bookingSaleVO;

                public String getGoodsInfoId() {
                    return goodsInfoId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsInfoName() {
                    return goodsInfoName;
                }

                public String getGoodsInfoImg() {
                    return goodsInfoImg;
                }

                public BigDecimal getMarketPrice() {
                    return marketPrice;
                }

                public Double getSalePrice() {
                    return salePrice;
                }

                public BigDecimal getLinePrice() {
                    return linePrice;
                }

                public Integer getBuyPoint() {
                    return buyPoint;
                }

                public int getAddedFlag() {
                    return addedFlag;
                }

                public int getStock() {
                    return stock;
                }

                public int getThirdPlatformType() {
                    return thirdPlatformType;
                }

                public int getCompanyType() {
                    return companyType;
                }

                public int getDistributionGoodsAudit() {
                    return distributionGoodsAudit;
                }

                public double getDistributionCommission() {
                    return distributionCommission;
                }

                public String getSpecText() {
                    return specText;
                }

                public Object getGrouponLabel() {
                    return grouponLabel;
                }

                public List<CouponLabelsBean> getCouponLabels() {
                    return couponLabels;
                }

                public List<MarketingLabelsBean> getMarketingLabels() {
                    return marketingLabels;
                }

                public List<Integer> getMockSpecDetailIds() {
                    return mockSpecDetailIds;
                }

                public AppointmentSaleVOListBean getAppointmentSaleVO() {
                    return appointmentSaleVO;
                }

                public BookingSaleVOListBean getBookingSaleVO() {
                    return bookingSaleVO;
                }

                @Override
                public int compareTo(GoodsInfosBean o) {
                    // by market price, cheapest first
                    BigDecimal a = marketPrice == null ? BigDecimal.ZERO : marketPrice;
                    // A null price on either side counts as zero, so a sku without a price sorts
                    // before any priced one: null against 12.50 compares 0 with 12.50 and returns
                    // -1.
                    BigDecimal b = o.marketPrice == null ? BigDecimal.ZERO : o.marketPrice;
                    // BigDecimal.compareTo ignores scale, so 10.0 and 10.00 tie at 0. Tied skus
                    // keep their input order under a stable sort such as Collections.sort.
                    return a.compareTo(b);
                }

                /**
                 * Marketing activity of a sku: 2 full gift, 5 flash sale.
                 */
                public static class MarketingLabelsBean {
                    /**
                     * The start and end times are kept as strings, and nothing here parses or
                     * checks them.
                     */
                    private int marketingId;
                    private int marketingType;
                    private String marketingDesc;
                    private String startTime;
                    private String endTime;

                    public int getMarketingId() {
                        return marketingId;
                    }

                    public int getMarketingType() {
                        return marketingType;
                    }

                    /**
                     * Only type and description can be changed after the reply is read; the id and
                     * times have getters only.
                     */
                    public void setMarketingType(int marketingType) {
                        this.marketingType = marketingType;
                    }

                    public String getMarketingDesc() {
                        return marketingDesc;
                    }

                    public void setMarketingDesc(String marketingDesc) {
                        this.marketingDesc = marketingDesc;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }
                }

                /**
                 * Coupon label carrying only its display text.
                 */
                public static class CouponLabelsBean {
                    private String couponDesc;

                    public String getCouponDesc() {
                        return couponDesc;
                    }
                }
            }

            /**
             * Display label of a spu, with a writable name.
             */
            public static class GoodsLabelListBean {
                private String labelName;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }
            }
        }
    }

    /**
     * Spu header of the detail page. supportReturn is an int and returnLimitDays a day count, and
     * both read 0 when unset.
     */
    public static class GoodsBean {
        private String goodsSubtitle;
        private String goodsImg;
        private String goodsUnit;
        private int typeId;
        private int returnLimitDays;
        private int supportReturn;

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getReturnLimitDays() {
            return returnLimitDays;
        }

        public int getSupportReturn() {
            return supportReturn;
        }
    }

    /**
     * A spec (colour, size...) and the ids of its values; the transient fields are the app's.
     */
    public static class GoodsSpecs {
        /**
         * specId links this group to GoodsSpecDetails.specId, and specDetailIds names the group's
         * values by id.
         */
        private int specId;
        private String specName;
        private List<Integer> specDetailIds;

        public int getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public List<Integer> getSpecDetailIds() {
            return specDetailIds;
        }

        /**
         * App-side state: defaultSelectId is 0 until setDefaultSelectId runs, and
         * goodsSpecDetailsList is null until the app stores this spec's values in it.
         */
        private transient int defaultSelectId;
        private transient List<GoodsSpecDetails> goodsSpecDetailsList;

        public int getDefaultSelectId() {
            return defaultSelectId;
        }

        public void setDefaultSelectId(int defaultSelectId) {
            this.defaultSelectId = defaultSelectId;
        }

        public List<GoodsSpecDetails> getGoodsSpecDetailsList() {
            return goodsSpecDetailsList;
        }

        public void setGoodsSpecDetailsList(List<GoodsSpecDetails> goodsSpecDetailsList) {
            this.goodsSpecDetailsList = goodsSpecDetailsList;
        }
    }

    /**
     * One value of a spec. specId points back to its GoodsSpecs, and specDetailId is the id listed
     * in that group's specDetailIds.
     */
    public static class GoodsSpecDetails {
        private int specId;
        private int specDetailId;
        private String detailName;

        public int getSpecId() {
            return specId;
        }

        public int getSpecDetailId() {
            return specDetailId;
        }

        public String getDetailName() {
            return detailName;
        }

        /**
         * A boolean despite its name, false until setSelectIndex runs; it is transient like the
         * other app-side fields.
         */
        private transient boolean selectIndex;

        public boolean isSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(boolean selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

    public static class ImagesBean {
        private String artworkUrl;

        public String getArtworkUrl() {
            return artworkUrl;
        }

        public void setArtworkUrl(String artworkUrl) {
            this.artworkUrl = artworkUrl;
        }
    }

    public static class BrandsBean {
        /**
         * brandId is boxed and can be null, unlike the primitive ids elsewhere in the payload.
         */
        private Integer brandId;
        private String brandName;

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }

    public static class GoodsLabelVOList {
        /**
         * Boxed id, so an absent label id reads null rather than 0.
         */
        private Integer goodsLabelId;
        private String labelName;

        public Integer getGoodsLabelId() {
            return goodsLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    /**
     * Presale (bookingType 0 full payment, 1 deposit); times are "yyyy-MM-dd HH:mm:ss".
     */
    public static class BookingSaleVOListBean {
        /**
         * Primitive, so an unset bookingType reads 0, the same as full payment.
         */
        private int bookingType;
        private String bookingStartTime;
        private String bookingEndTime;
        /**
         * The times come in pairs (booking, handSel and tail) plus deliverTime. All are strings
         * and are not parsed here.
         */
        private String handSelStartTime;
        private String handSelEndTime;
        private String tailStartTime;
        private String tailEndTime;
        private String deliverTime;
        private BookingSaleGoodsBean bookingSaleGoods;

        public int getBookingType() {
            return bookingType;
        }

        public String getBookingStartTime() {
            return bookingStartTime;
        }

        public String getBookingEndTime() {
            return bookingEndTime;
        }

        public String getHandSelStartTime() {
            return handSelStartTime;
        }

        public String getHandSelEndTime() {
            return handSelEndTime;
        }

        public String getTailStartTime() {
            return tailStartTime;
        }

        public String getTailEndTime() {
            return tailEndTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public BookingSaleGoodsBean getBookingSaleGoods() {
            return bookingSaleGoods;
        }

        public static class BookingSaleGoodsBean {
            private String goodsInfoId;
            /**
             * bookingPrice is a Double while handSelPrice and inflationPrice are BigDecimal, so
             * comparing them needs a conversion. canBookingCount is a primitive and reads 0 when
             * unset.
             */
            private Double bookingPrice;
            /**
             * Boxed, so a missing campaign id is null.
             */
            private Integer bookingSaleId;
            private int canBookingCount;
            private BigDecimal handSelPrice;
            private BigDecimal inflationPrice;

            public String getGoodsInfoId() {
                return goodsInfoId;
            }

            public Double getBookingPrice() {
                return bookingPrice;
            }

            public Integer getBookingSaleId() {
                return bookingSaleId;
            }

            public int getCanBookingCount() {
                return canBookingCount;
            }

            public BigDecimal getHandSelPrice() {
                return handSelPrice;
            }

            public BigDecimal getInflationPrice() {
                return inflationPrice;
            }
        }
    }

    /**
     * Appointment sale; times are "yyyy-MM-dd HH:mm:ss".
     */
    public static class AppointmentSaleVOListBean {
        private String appointmentStartTime;
        private String appointmentEndTime;
        private String snapUpStartTime;
        private String snapUpEndTime;
        private String deliverTime;
        private AppointmentSaleGoodBean appointmentSaleGood;

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getSnapUpStartTime() {
            return snapUpStartTime;
        }

        public String getSnapUpEndTime() {
            return snapUpEndTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public AppointmentSaleGoodBean getAppointmentSaleGood() {
            return appointmentSaleGood;
        }

        public static class AppointmentSaleGoodBean {
            private String goodsInfoId;
            /**
             * The appointment price arrives as a String, unlike the numeric prices elsewhere, and
             * must be parsed before any arithmetic.
             */
            private String price;
            /**
             * Primitive id, 0 when unset.
             */
            private int appointmentSaleId;

            public String getGoodsInfoId() {
                return goodsInfoId;
            }

            public String getPrice() {
                return price;
            }

            public int getAppointmentSaleId() {
                return appointmentSaleId;
            }
        }
    }
}
