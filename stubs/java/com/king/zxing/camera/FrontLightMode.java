// Stand-in for ZXingLite's torch mode setting.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
