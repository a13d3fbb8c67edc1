/*
 * Holds two BigDecimal amounts behind getters and setters; both start null, so a caller must check
 * for null before any arithmetic, since a primitive field would have defaulted to 0.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.math.BigDecimal;

public class AgentDataBean {

    /**
     * 已邀请
     */
    private BigDecimal issuedDecimal;
    /**
     * 团队总数
     */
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
