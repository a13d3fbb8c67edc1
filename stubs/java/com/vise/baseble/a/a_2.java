// Stand-in for ViseBle's callback of one GATT operation (obfuscated a.a, renamed: it clashed with the package a.a).
package com.vise.baseble.a;

public interface a_2<T> {

    /** Done: data is the characteristic, with its value. */
    void ʻ(T data, int status);

    void ʻ(com.vise.baseble.b.a exception);
}
