// Stand-in for ViseBle's event of data the device sent: an action name and the bytes.
package com.vise.baseble.a;

public class d {

    public static final String ACTION_DATA_NOTIFY = "ACTION_DATA_NOTIFY_BLUETOOTH";

    private final String action;
    private final byte[] data;

    public d(String action, byte[] data) {
        this.action = action;
        this.data = data;
    }

    /** The action. */
    public String ʻ() {
        return action;
    }

    /** The bytes. */
    public byte[] ʼ() {
        return data;
    }
}
