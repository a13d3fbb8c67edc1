// Stand-in for ViseBle's BLE error.
package com.vise.baseble.b;

public class a {

    private final String description;

    public a(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
