/*
 * Static helpers for formatting text, comparing strings and reading booleans and numbers from
 * settings.
 */
package TallaLin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class TextUtil {

    private TextUtil() {
    }

    // Puts args in place of {0}, {1}...; localized formats them as MessageFormat does.
    public static String format(String pattern, boolean localized, Object[] args) {
        if (localized) {
            return MessageFormat.format(pattern, args);
        }
        // The plain path swaps each literal "{i}" for String.valueOf(args[i]): "{0} of {1}" with 3
        // and "x" gives "3 of x", and null gives "null". Unlike MessageFormat, apostrophes stay as
        // they are and "{0,number}" is left untouched.
        String text = pattern;
        for (int index = 0; index < args.length; index++) {
            text = text.replace("{" + index + "}", String.valueOf(args[index]));
        }
        return text;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        // Two nulls count as equal; null against any string is unequal.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        // Null text gives false; part must not be null.
        return text != null && (ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part));
    }

    // The keys in sorted order, so that what is built from them is the same each time.
    public static List<String> keys(Map<?, ?> map) {
        List<String> keys = new ArrayList<>();
        for (Object key : map.keySet()) keys.add(String.valueOf(key));
        Collections.sort(keys);
        return keys;
    }

    public static boolean parseBoolean(String text, boolean fallback) {
        // Only "true" in any case, after trimming, is true: " TRUE " gives true and "yes" gives
        // false. A null or empty string gives the fallback.
        return isNullOrEmpty(text) ? fallback : text.trim().equalsIgnoreCase("true");
    }

    public static boolean isEnabled(Properties properties, String name) {
        // A missing property counts as off.
        return parseBoolean(properties.getProperty(name), false);
    }

    public static int toInt(String text, int fallback) {
        try {
            // Null text throws NullPointerException at trim and non-numbers throw
            // NumberFormatException; both are caught, so "abc" or null give the fallback while "
            // 42 " gives 42.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
