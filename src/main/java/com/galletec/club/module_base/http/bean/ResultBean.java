/*
 * Generic wrapper for every server reply: the status fields and message sit beside a payload of
 * type T. isSucceed is the single check callers make before reading data.
 */
package com.galletec.club.module_base.http.bean;

import com.galletec.club.module_base.config.Api;

import java.io.Serializable;

/**
 * Server envelope {"code":..,"subCode":..,"msg":..,"data":..}; code and subCode are HTTP-like
 * status numbers, data is the payload.
 */
public class ResultBean<T> implements Serializable {
    private int code;
    private int subCode;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Succeeded when both code and subCode are 200.
     */
    public boolean isSucceed() {
        // Both fields must equal the same constant, so a success code paired with any other
        // subCode counts as failure. Nothing here guarantees data is non-null on success.
        return code == Api.SubCode.SUBCODE_SUCCESS && subCode == Api.SubCode.SUBCODE_SUCCESS;
    }
}
