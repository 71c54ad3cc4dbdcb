/*
 * Maps between JDBC type constants, type names, MySQL column type codes and SQL type text, and
 * moves single values in and out of the binary row protocol. toMysqlTypeCode and fromTypeName
 * produce the numeric codes that writeBinaryValue and readBinaryValue switch on. readBinaryValue
 * turns any read failure into null, while writeBinaryValue throws for codes it has no case for.
 * formatValue normalises text per code and falls back to EPOCH through parseDateOr when a date
 * will not parse.
 */
package TallaLin;

import java.nio.charset.Charset;
import java.sql.Types;
import java.util.Date;

class MySqlTypeUtil {

    /**
     * Fallback that formatValue passes to parseDateOr, so an unparseable date or datetime becomes
     * this value.
     */
    public static final MySqlDateTime EPOCH = new MySqlDateTime(1970, 1, 1, 0, 0, 0);

    /**
     * VARCHAR becomes TEXT only when allowText is true and length exceeds 512: length 600 gives
     * "TEXT", length 512 gives "varchar(512)". SMALLINT maps to "int" here, and unlisted types
     * such as TINYINT and TIME fall through to "TEXT".
     */
    public static String toSqlTypeName(int sqlType, int length, int precision, int scale, Boolean allowText) {
        if (sqlType == Types.VARCHAR) {
            return (allowText && length > 512) ? "TEXT" : String.format("varchar(%d)", length);
        } else if (sqlType == Types.DOUBLE) {
            return "double";
        } else if (sqlType == Types.DECIMAL) {
            // Precision and scale are supplied, in that order, as the arguments for the {0} and
            // {1} placeholders.
            return TextUtil.format("decimal({0},{1})", false, new Object[]{precision, scale});
        } else if (sqlType == Types.INTEGER || sqlType == Types.SMALLINT) {
            return "int";
        } else if (sqlType == Types.BIGINT) {
            return "bigint";
        } else if (sqlType == Types.DATE) {
            return "date";
        } else if (sqlType == Types.TIMESTAMP) {
            return "datetime";
        } else if (sqlType == Types.BOOLEAN) {
            return "tinyint";
        } else if (sqlType == Types.BINARY) {
            return "binary(" + length + ")";
        } else if (sqlType == Types.VARBINARY || sqlType == Types.LONGVARBINARY) {
            return "varbinary(" + length + ")";
        }

        return "TEXT";
    }

    /**
     * Returns the bare type name and writes two size values into sizes[0] and sizes[1], so the
     * array needs at least two slots. -1 marks a slot with no size: INTEGER yields "int" with {10,
     * 0}, and VARCHAR yields "varchar" with {-1, -1}.
     */
    public static String toSqlTypeNameWithLengths(int sqlType, int[] sizes) {
        if (sqlType == Types.VARCHAR) {
            sizes[0] = -1;
            sizes[1] = -1;
            return "varchar";
        } else if (sqlType == Types.DOUBLE) {
            sizes[0] = 10;
            sizes[1] = 5;
            return "double";
        } else if (sqlType == Types.DECIMAL) {
            sizes[0] = 10;
            sizes[1] = 5;
            return "decimal";
        } else if (sqlType == Types.INTEGER) {
            sizes[0] = 10;
            sizes[1] = 0;
            return "int";
        } else if (sqlType == Types.SMALLINT) {
            sizes[0] = 5;
            sizes[1] = 0;
            return "smallint";
        } else if (sqlType == Types.BIGINT) {
            sizes[0] = 19;
            sizes[1] = 0;
            return "bigint";
        } else if (sqlType == Types.TINYINT) {
            sizes[0] = 3;
            sizes[1] = 0;
            return "tinyint";
        } else if (sqlType == Types.DATE) {
            sizes[0] = -1;
            sizes[1] = -1;
            return "date";
        } else if (sqlType == Types.TIMESTAMP) {
            sizes[0] = -1;
            sizes[1] = -1;
            return "datetime";
        } else if (sqlType == Types.TIME) {
            sizes[0] = -1;
            sizes[1] = -1;
            return "time";
        } else if (sqlType == Types.BOOLEAN) {
            sizes[0] = 1;
            sizes[1] = -1;
            // BOOLEAN is reported as uppercase "TINYINT" with sizes {1, -1}, while TINYINT itself
            // gives lowercase "tinyint" with {3, 0}.
            return "TINYINT";
        } else if (sqlType == Types.BINARY) {
            // BINARY, VARBINARY and unlisted types leave sizes untouched, so the caller's existing
            // values remain.
            return "binary";
        } else if (sqlType == Types.VARBINARY || sqlType == Types.LONGVARBINARY) {
            return "varbinary";
        }

        return "TEXT";
    }

    /**
     * Converts sql types to mysql type codes.
     */
    public static int toMysqlTypeCode(int sqlType) {
        // The results are the codes writeBinaryValue and readBinaryValue switch on. TINYINT and
        // BOOLEAN share code 1, and a type without a case, such as CHAR or CLOB, gets 253 like
        // VARCHAR.
        switch (sqlType) {
            case Types.TINYINT:
                return 1;
            case Types.BIGINT:
                return 8;
            case Types.VARBINARY:
            case Types.BINARY:
            case Types.BLOB:
                return 252;
            case Types.DECIMAL:
                return 0;
            case Types.INTEGER:
                return 3;
            case Types.SMALLINT:
                return 2;
            case Types.FLOAT:
                return 4;
            case Types.DOUBLE:
                return 5;
            case Types.VARCHAR:
            case Types.JAVA_OBJECT:
            case 66647:
                return 253;
            case Types.BOOLEAN:
                return 1;
            case Types.DATE:
                return 10;
            case Types.TIME:
                return 11;
            case Types.TIMESTAMP:
                // TIMESTAMP maps to 7, not the 12 that fromTypeName gives for "DATETIME". The
                // binary writer and reader treat 7 and 12 identically.
                return 7;
            default:
                return 253;
        }
    }

    /**
     * Converts type names to mysql type codes.
     */
    public static int fromTypeName(String typeName) {
        // Matching is case-insensitive and ignores a leading "SYSTEM." of seven characters, so
        // "System.Int32" becomes "INT32" and maps to 3. typeName must not be null, and any
        // unmatched name returns 253.
        String name = typeName.toUpperCase();
        if (name.startsWith("SYSTEM.")) {
            name = name.substring(7);
        }
        if (name.equals("STRING")) {
            return 253;
        } else if (name.equals("DOUBLE")) {
            return 5;
        } else if (name.equals("INT") || name.equals("INT32") || name.equals("INTEGER")) {
            return 3;
        } else if (name.equals("LONG")) {
            return 8;
        } else if (name.equals("DATE")) {
            return 10;
        } else if (name.equals("DATETIME")) {
            return 12;
        } else if (name.equals("TIMESTAMP")) {
            return 7;
        } else if (name.equals("BOOLEAN") || name.equals("BIT")) {
            return 1;
        } else if (name.equals("FLOAT")) {
            return 4;
        } else if (name.equals("SHORT") || name.equals("INT16")) {
            return 2;
        } else if (name.equals("TIME")) {
            return 11;
        } else if (name.equals("DECIMAL")) {
            return 0;
        }

        return 253;
    }

    /**
     * Writes binary values to the writer.
     */
    public static void writeBinaryValue(int mysqlType, PacketWriter writer, Charset charset, int index, RowData row) throws Exception {
        DateTimeValue dateTime;
        // A null value returns before anything is written.
        Object value = row.getValue(index);

        if (value == null)
            return;

        // The value's Java type must fit the code. Tiny takes Boolean or Byte, Short and Long take
        // Integer, Float takes Float, Double takes Double, LongLong takes Long and the string
        // codes take String. Any other type throws ClassCastException.
        switch (mysqlType) {
            case 0x00: //Decimal
                String text;

                // Decimal is sent as its text form from row.getText, in the same length-encoded
                // format as strings.
                text = row.getText(-1, index);
                LengthEncodedStrings.write(writer, text, charset);
                break;
            case 0x01: //Tiny
                if (value instanceof Boolean) {
                    if (((Boolean) value))
                        writer.writeByte(1);
                    else
                        writer.writeByte(0);
                } else {
                    writer.writeByte(((Byte) value).byteValue());
                }
                break;
            case 0x02: //Short
                writer.writeShort((Integer) value);
                break;
            case 0x03: //Long
                writer.writeInt((Integer) value);
                break;
            case 0x04: //Float
                writer.writeFloat(((Float) value).floatValue());
                break;
            case 0x05: //Double
                writer.writeDouble(((Double) value).doubleValue());
                break;
            case 0x06: //Null
                break;
            case 7: //Timestamp
            case 10: //Date
            case 11: //Time
            case 12: //DateTime
                dateTime = null;
                // Accepts a DateTimeValue or a java.util.Date, converting the latter; any other
                // object makes the case write nothing.
                if (value instanceof DateTimeValue)
                    dateTime = (DateTimeValue) value;
                else if (value instanceof Date)
                    dateTime = new DateTimeValue((Date) value);

                if (dateTime == null)
                    break;

                if (mysqlType == 10) {
                    // The date payload is length byte 4, then year in 2 bytes, month and day, 4
                    // bytes in total.
                    writer.writeByte(4);
                    writer.writeShort(dateTime.getYear());
                    writer.writeByte(dateTime.getMonth());
                    writer.writeByte(dateTime.getDay());
                } else if (mysqlType == 11) {
                    // The time payload is length byte 12, then five zero bytes, hour, minute,
                    // second and a 4-byte microsecond count: 5 + 3 + 4 = 12 bytes.
                    writer.writeByte(0x0c);
                    writer.writeBytes(new byte[5]);
                    writer.writeByte(dateTime.getHour());
                    writer.writeByte(dateTime.getMinute());
                    writer.writeByte(dateTime.getSecond());
                    writer.writeInt(dateTime.getMicrosecond());
                } else {
                    // The Timestamp and DateTime payload is length byte 11, then year in 2 bytes,
                    // month, day, hour, minute, second and 4-byte microseconds: 2 + 5 + 4 = 11
                    // bytes.
                    writer.writeByte(0x0b);
                    writer.writeShort(dateTime.getYear());
                    writer.writeByte(dateTime.getMonth());
                    writer.writeByte(dateTime.getDay());

                    writer.writeByte(dateTime.getHour());
                    writer.writeByte(dateTime.getMinute());
                    writer.writeByte(dateTime.getSecond());
                    writer.writeInt(dateTime.getMicrosecond());
                }

                break;
            case 0x08: //LongLong
                writer.writeLong(((Long) value).longValue());
                break;
            case 15: //VarChar
            case 253: //VarString
            case 254: //String
                text = (String) value;
                LengthEncodedStrings.write(writer, text, charset);
                break;
            default:
                // Codes without a case throw here rather than writing anything.
                throw new MySqlException("MySql data type " + mysqlType + " is not supported in binary protocol.");
        }
    }

    /**
     * Decodes one value for the given code. Any exception is swallowed and null returned, so null
     * can mean code 6, an unhandled code or a failed read.
     */
    public static Object readBinaryValue(int mysqlType, PacketReader reader, Charset charset) {
        try {
            MySqlDateTime dateTime;
            Object result;
            switch (mysqlType) {
                case 1: //Tiny
                    result = reader.readByte();
                    break;
                case 2: //Short
                    result = reader.readShort();
                    break;
                case 3: //Long
                    result = reader.readInt();
                    break;
                case 4: //Float
                    result = PacketReader.toFloat(reader.readBytes(4));
                    break;
                case 5: //Double
                    result = PacketReader.toDouble(reader.readBytes(8));
                    break;
                case 6: //Null
                    result = null;
                    break;
                case 7: //Timestamp
                case 12: //DateTime
                    // The length byte is discarded and the full 11-byte layout is always read.
                    // Microseconds are read and dropped, so the result has second precision.
                    reader.readByte();
                    int year = reader.readShort();
                    int month = reader.readByte();
                    int day = reader.readByte();
                    int hour = reader.readByte();
                    int minute = reader.readByte();
                    int second = reader.readByte();
                    reader.readInt();
                    dateTime = new MySqlDateTime(year, month, day, hour, minute, second);
                    result = dateTime;
                    break;
                case 8: //LongLong
                    result = reader.readLong();
                    break;
                case 10: //Date
                    reader.readByte();
                    int dateYear = reader.readShort();
                    int dateMonth = reader.readByte();
                    int dateDay = reader.readByte();
                    dateTime = new MySqlDateTime(dateYear, dateMonth, dateDay);
                    result = dateTime;
                    break;
                case 11: //Time
                    // The length byte and the five leading bytes are skipped. The time is placed
                    // on 1970-01-01 and microseconds are dropped.
                    reader.readByte();
                    reader.readBytes(5);
                    int timeHour = reader.readByte();
                    int timeMinute = reader.readByte();
                    int timeSecond = reader.readByte();
                    reader.readInt();
                    dateTime = new MySqlDateTime(1970, 1, 1, timeHour, timeMinute, timeSecond);
                    result = dateTime;
                    break;
                case 15:
                case 252:
                case 253:
                case 254:
                    // Code 252 is read as a length-encoded string like the other string codes.
                    result = LengthEncodedStrings.read(reader, charset);
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns null for null input, and for empty input unless the code is 254, 253 or 15, which
     * keep "".
     */
    public static String formatValue(int mysqlType, String value) throws DataException {
        if (value == null) {
            return null;
        } else if (value.length() <= 0
                && mysqlType != 254 /* String */
                && mysqlType != 253 /* VarString */
                && mysqlType != 15 /* VarChar */) {
            return null;
        }
        MySqlDateTime dateTime;
        switch (mysqlType) {
            case 1: //Tiny
                // "true" or "false" in any case become "1" or "0", so "TRUE" gives "1"; other text
                // such as "5" passes through unchanged.
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
                    return value.equalsIgnoreCase("true") ? "1" : "0";
                else
                    return value;
            case 10: //Date
                // No format is given, so the default parse runs, and text that fails to parse
                // yields EPOCH's date string rather than an error.
                dateTime = parseDateOr(value, null, EPOCH);
                return dateTime.toDateString();
            case 12: //DateTime
                dateTime = parseDateOr(value, null, EPOCH);
                return dateTime.toDateTimeString();
            case 16:
                // Only "true" in any case or "1" gives "1"; anything else, such as "yes" or "2",
                // gives "0".
                return (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) ? "1" : "0";
            default:
                return value;
        }
    }

    /**
     * A null or empty format selects the one-argument parse. Any exception from either parse
     * returns fallback, which may itself be null.
     */
    public static MySqlDateTime parseDateOr(String text, String format, MySqlDateTime fallback) {
        try {
            if (format != null && format.length() > 0)
                return MySqlDateTime.parse(text, format);
            else
                return MySqlDateTime.parse(text);
        } catch (Exception ex) {
            return fallback;
        }
    }
}
