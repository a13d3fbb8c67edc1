// Stand-in for ViseBle's list helper.
package com.vise.baseble.c;

import java.util.List;

public class f {

    /** True when the list holds something. */
    public static boolean ʻ(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
