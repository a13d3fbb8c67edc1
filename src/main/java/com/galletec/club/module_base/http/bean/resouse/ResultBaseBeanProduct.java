/*
 * Read-only generic wrapper with no setters, so code, message and the payload of type T in context
 * hold whatever the deserializer set, or null.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Mall envelope {"code":"K-000000","message":..,"context":..}; "K-000000" is success.
 */
public class ResultBaseBeanProduct<T> {
    private String code;
    private String message;
    private T context;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContext() {
        return context;
    }
}
