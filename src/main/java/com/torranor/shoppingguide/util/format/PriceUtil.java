/*
 * Parses price strings and formats them without trailing zeros. Anything that can't be parsed
 * counts as 0.
 */
package com.torranor.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * Prices as the API sends them (strings such as "9.90").
 */
public class PriceUtil {

    /** The price as a number; 0 when it is not one. */
    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The price without trailing zeros: "10.00" shows as "10", "9.90" as "9.9". */
    public static String formatPrice(String price) {
        // valueOf uses the double's shortest decimal string, so 9.9 stays 9.9. toPlainString keeps
        // "10.00" from printing as 1E+1 after the zeros are stripped.
        return BigDecimal.valueOf(toDouble(price)).stripTrailingZeros().toPlainString();
    }
}
