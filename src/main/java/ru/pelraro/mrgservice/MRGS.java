/*
 * Turns a parameter map into a query or form body: each entry becomes key=value, both sides
 * URL-encoded and joined by '&', in the map's iteration order.
 */
package ru.pelraro.mrgservice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class MRGS {
    /** "k=v&k2=v2", URL-encoded in charset (UTF-8 when null). */
    public static String formatForHTTP(MRGSMap params, String charset) throws UnsupportedEncodingException {
        if (charset == null) {
            charset = "UTF-8";
        }
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append('&');
            }
            // String.valueOf sends a null value as the text null; with UTF-8 the map {a: "x y"}
            // gives a=x+y, and an empty map gives "".
            result.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return result.toString();
    }
}
