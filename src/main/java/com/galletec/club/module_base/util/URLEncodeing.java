/*
 * Converts text to and from the form-urlencoded format in UTF-8, mapping null and "" to "".
 */
package com.galletec.club.module_base.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding; the text is returned unchanged when it can't be converted.
 */
public class URLEncodeing {

    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.isEmpty()) {
            return "";
        }
        try {
            // Spaces become "+", not "%20".
            return URLEncoder.encode(paramString, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramString;
    }

    public static String toURLDecoder(String paramString) {
        if (paramString == null || paramString.isEmpty()) {
            return "";
        }
        try {
            // "+" decodes to a space. A malformed "%" sequence throws IllegalArgumentException,
            // which is caught here, so the text comes back as given.
            return URLDecoder.decode(paramString, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramString;
    }
}
