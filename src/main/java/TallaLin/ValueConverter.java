/*
 * Converts loosely typed values to String or int, with a fallback for null.
 */
package TallaLin;

final class ValueConverter {

    private ValueConverter() {
    }

    static String asString(Object value, String fallback) {
        return value == null ? fallback : String.valueOf(value);
    }

    static int asInt(Object value, int fallback) {
        if (value == null) return fallback;
        // Numbers are truncated by intValue, so 2.9 gives 2.
        if (value instanceof Number) return ((Number) value).intValue();
        // Other values are parsed from trimmed text; non-numeric text throws NumberFormatException
        // instead of giving the fallback.
        return Integer.parseInt(value.toString().trim());
    }
}
