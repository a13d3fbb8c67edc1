// Stand-in for ViseBle's listener of data the device sends.
package com.vise.baseble.a;

public interface c {

    void ʻ(d event);
}
