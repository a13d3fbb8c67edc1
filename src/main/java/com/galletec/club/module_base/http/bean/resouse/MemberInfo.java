/*
 * Keeps a member's id, name, phone, growth value, points and level fields behind getters and
 * setters, and implements Serializable so an instance can go through Java serialization; every
 * field is a String or an int, both of which serialize.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    /**
     * 会员id
     */
    private String memberId;
    /**
     * 会员名称
     */
    private String memberName;
    /**
     * 会员成长值
     */
    private int sumDecimal;


    /**
     * Held as a String while the growth value is an int, so numeric use needs parsing, and
     * non-numeric text fails at that point.
     */
    private String memberPoints;//积分
    /**
     * 电话号码
     */
    private String memberPhone;
    /**
     * 会员等级
     */
    private int leave;
    /**
     * memberLeave id
     */
    private String memberLeave;
    /**
     * Nothing here keeps this name, the memberLeave id and the int leave in step with each other.
     */
    private String memberLeaveName;

    public String getMemberLeave() {
        return memberLeave;
    }

    public void setMemberLeave(String memberLeave) {
        this.memberLeave = memberLeave;
    }

    public String getMemberLeaveName() {
        return memberLeaveName;
    }

    public void setMemberLeaveName(String memberLeaveName) {
        this.memberLeaveName = memberLeaveName;
    }

    /**
     * A plain int here, unlike the BigDecimal field with the same name in AgentDataBean; when
     * unset it reads 0, not null.
     */
    public int getSumDecimal() {
        return sumDecimal;
    }

    public void setSumDecimal(int sumDecimal) {
        this.sumDecimal = sumDecimal;
    }

    public String getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(String memberPoints) {
        this.memberPoints = memberPoints;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


}
