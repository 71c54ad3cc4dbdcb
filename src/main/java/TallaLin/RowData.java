/*
 * A row of values read by position. getText ignores its type argument; a BigDecimal prints without
 * exponent, so 1E+3 becomes 1000, and null prints as "null".
 */
package TallaLin;

import java.math.BigDecimal;

class RowData {
    private final Object[] values;

    public RowData(Object... values) {
        this.values = values;
    }

    public Object getValue(int index) {
        return values[index];
    }

    public String getText(int type, int index) {
        Object value = values[index];
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
    }
}
