/*
 * Pairs a String-to-String store map with a list of coupon entries, each a nested CouponViews
 * holding ids, amounts, time bounds and flags for one coupon. An entry is tied to the map only
 * through its numeric storeId, which must be turned into a key before lookup. Both outer fields
 * start null, and the setters keep the caller's references without copying, so later changes to
 * the caller's map or list show through here.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;
import java.util.Map;

public class CouponInfoBean {
    /**
     * For an entry whose storeId is 1024, the key to look up is "1024"; Map.get gives null when no
     * such key exists, and calling get on a null map throws NullPointerException.
     */
    private Map<String, String> storeMap;
    /**
     * Null until set; callers iterating it must handle both a null list and an empty one, which
     * mean different things only to the caller.
     */
    private List<CouponViews> couponViews;

    public Map<String, String> getStoreMap() {
        return storeMap;
    }

    public void setStoreMap(Map<String, String> storeMap) {
        this.storeMap = storeMap;
    }

    public List<CouponViews> getCouponViews() {
        return couponViews;
    }

    public void setCouponViews(List<CouponViews> couponViews) {
        this.couponViews = couponViews;
    }

    /**
     * One coupon entry. The primitive fields start at 0 or false, so a count or flag that was
     * never set reads the same as a real 0 or false.
     */
    public static class CouponViews {

        private String activityConfigId;
        private String couponId;
        private String activityId;
        /**
         * fullBuyPrice and denomination are Strings, so any arithmetic or comparison needs parsing
         * first, for example new BigDecimal("100"); a non-numeric text throws
         * NumberFormatException at that point.
         */
        private String fullBuyPrice;
        /**
         * An int code whose meanings are not defined here; an unset value reads 0.
         */
        private int fullBuyType;
        private String denomination;
        /**
         * A number here, while storeMap keys are strings, so a lookup needs String.valueOf(storeId).
         */
        private long storeId;
        private int platformFlag;
        private int scopeType;
        private String couponDesc;
        private int couponType;
        private int couponActivityType;
        /**
         * Start and end times stay as raw Strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String couponStartTime;
        private String couponEndTime;
        private int rangeDayType;
        private int effectiveDays;
        /**
         * hasFetched, leftFlag, couponWillEnd and activityWillEnd are independent booleans;
         * nothing here keeps them consistent with each other.
         */
        private boolean hasFetched;
        /**
         * Typed as Object, so a caller must check the runtime type with instanceof before casting,
         * or risk a ClassCastException.
         */
        private Object couponStarted;
        private boolean leftFlag;
        /**
         * No range is enforced, and this class does not fix whether the value runs from 0 to 1 or
         * from 0 to 100.
         */
        private double fetchPercent;
        private boolean couponWillEnd;
        /**
         * Also typed Object; the shape of the ids it holds is left to whatever code sets it.
         */
        private Object scopeIds;
        private boolean activityWillEnd;
        /**
         * A plain int with no unit or lower bound enforced here, so a negative value is stored as
         * given.
         */
        private int activityCountDown;

        public String getActivityConfigId() {
            return activityConfigId;
        }

        public void setActivityConfigId(String activityConfigId) {
            this.activityConfigId = activityConfigId;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getFullBuyPrice() {
            return fullBuyPrice;
        }

        public void setFullBuyPrice(String fullBuyPrice) {
            this.fullBuyPrice = fullBuyPrice;
        }

        public int getFullBuyType() {
            return fullBuyType;
        }

        public void setFullBuyType(int fullBuyType) {
            this.fullBuyType = fullBuyType;
        }

        public String getDenomination() {
            return denomination;
        }

        public void setDenomination(String denomination) {
            this.denomination = denomination;
        }

        public long getStoreId() {
            return storeId;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public int getPlatformFlag() {
            return platformFlag;
        }

        public void setPlatformFlag(int platformFlag) {
            this.platformFlag = platformFlag;
        }

        public int getScopeType() {
            return scopeType;
        }

        public void setScopeType(int scopeType) {
            this.scopeType = scopeType;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getCouponActivityType() {
            return couponActivityType;
        }

        public void setCouponActivityType(int couponActivityType) {
            this.couponActivityType = couponActivityType;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public int getRangeDayType() {
            return rangeDayType;
        }

        public void setRangeDayType(int rangeDayType) {
            this.rangeDayType = rangeDayType;
        }

        public int getEffectiveDays() {
            return effectiveDays;
        }

        public void setEffectiveDays(int effectiveDays) {
            this.effectiveDays = effectiveDays;
        }

        public boolean isHasFetched() {
            return hasFetched;
        }

        public void setHasFetched(boolean hasFetched) {
            this.hasFetched = hasFetched;
        }

        public Object getCouponStarted() {
            return couponStarted;
        }

        public void setCouponStarted(Object couponStarted) {
            this.couponStarted = couponStarted;
        }

        public boolean isLeftFlag() {
            return leftFlag;
        }

        public void setLeftFlag(boolean leftFlag) {
            this.leftFlag = leftFlag;
        }

        public double getFetchPercent() {
            return fetchPercent;
        }

        public void setFetchPercent(double fetchPercent) {
            this.fetchPercent = fetchPercent;
        }

        public boolean isCouponWillEnd() {
            return couponWillEnd;
        }

        public void setCouponWillEnd(boolean couponWillEnd) {
            this.couponWillEnd = couponWillEnd;
        }

        public Object getScopeIds() {
            return scopeIds;
        }

        public void setScopeIds(Object scopeIds) {
            this.scopeIds = scopeIds;
        }

        public boolean isActivityWillEnd() {
            return activityWillEnd;
        }

        public void setActivityWillEnd(boolean activityWillEnd) {
            this.activityWillEnd = activityWillEnd;
        }

        public int getActivityCountDown() {
            return activityCountDown;
        }

        public void setActivityCountDown(int activityCountDown) {
            this.activityCountDown = activityCountDown;
        }
    }
}
