/*
 * Checks MySqlTypeUtil: writing one value by type code and reading it back, formatting text by
 * type code, and mapping between type names and codes. write encodes a single RowData value into a
 * PacketWriter, and roundTrip reads those bytes back with the same type code.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class MySqlTypeUtilTest {

    private static byte[] write(int type, Object value) throws Exception {
        PacketWriter writer = new PacketWriter();
        MySqlTypeUtil.writeBinaryValue(type, writer, StandardCharsets.UTF_8, 0, new RowData(value));
        return writer.toByteArray();
    }

    private static Object roundTrip(int type, Object value) throws Exception {
        return MySqlTypeUtil.readBinaryValue(type, new PacketReader(write(type, value)), StandardCharsets.UTF_8);
    }

    @Test
    void binaryValuesRoundTrip() throws Exception {
        // Type 3 writes four bytes, low byte first: 1 gives 01 00 00 00. Type 253 writes a length
        // and then the bytes: "abc" gives 03 61 62 63.
        assertEquals("01000000", HexFormat.of().formatHex(write(3, 1)));
        assertEquals("03616263", HexFormat.of().formatHex(write(253, "abc")));
        assertEquals(-123456, roundTrip(3, -123456));
        assertEquals(1L << 40, roundTrip(8, 1L << 40));
        assertEquals(2.5e-3, roundTrip(5, 2.5e-3));
        assertEquals(1.5f, roundTrip(4, 1.5f));
        // Type 2 keeps two signed bytes down to -32768, and type 1 one signed byte; both come back
        // as int.
        assertEquals(1234, roundTrip(2, 1234));
        assertEquals(-2, roundTrip(2, -2));
        assertEquals(-32768, roundTrip(2, -32768));
        assertEquals(-5, roundTrip(1, (byte) -5));
        assertEquals(127, roundTrip(1, (byte) 127));
        // 300 and 70000 characters go past what one and two bytes can count, so longer length
        // prefixes are exercised.
        assertEquals("x".repeat(300), roundTrip(253, "x".repeat(300)));
        assertEquals("y".repeat(70000), roundTrip(253, "y".repeat(70000)));
        assertEquals("2024-02-29", ((MySqlDateTime) roundTrip(10, new MySqlDateTime(2024, 2, 29))).toDateString());
        assertEquals("2023-12-31 23:59:58",
                ((MySqlDateTime) roundTrip(12, new MySqlDateTime(2023, 12, 31, 23, 59, 58))).toDateTimeString());
        // Type 11 keeps only the time of day; the date comes back as 1970-01-01.
        assertEquals("1970-01-01 08:09:10",
                ((MySqlDateTime) roundTrip(11, MySqlDateTime.parse("2001-02-03 08:09:10"))).toDateTimeString());
        // A null value writes no bytes, and an unknown type code throws MySqlException.
        assertEquals(0, write(3, null).length);
        assertThrows(MySqlException.class, () -> write(0x99, 1));
    }

    @Test
    void formatsValuesByType() throws Exception {
        // Type 10 drops the time and type 12 adds midnight to a bare date. Text that isn't a date
        // gives the 1970 start.
        assertEquals("2024-02-29", MySqlTypeUtil.formatValue(10, "2024-02-29 10:11:12"));
        assertEquals("2024-02-29 00:00:00", MySqlTypeUtil.formatValue(12, "2024-02-29"));
        assertEquals("1970-01-01 00:00:00", MySqlTypeUtil.formatValue(12, "not a date"));
        // Types 1 and 16 turn boolean words into "1" or "0". An empty string becomes null for type
        // 3 but stays empty for type 253.
        assertEquals("1", MySqlTypeUtil.formatValue(1, "true"));
        assertEquals("0", MySqlTypeUtil.formatValue(16, "no"));
        assertNull(MySqlTypeUtil.formatValue(3, ""));
        assertEquals("", MySqlTypeUtil.formatValue(253, ""));
        // With dd/MM/uuuu, "01/03/2024" is the first of March.
        assertEquals("2024-03-01", MySqlTypeUtil.parseDateOr("01/03/2024", "dd/MM/uuuu", null).toDateString());
    }

    @Test
    void mapsTypeNamesAndCodes() {
        // The codes here match java.sql.Types: 3 DECIMAL, 12 VARCHAR, -5 BIGINT. VARCHAR of 600
        // becomes TEXT when the last flag is true.
        assertEquals("decimal(10,2)", MySqlTypeUtil.toSqlTypeName(3, 0, 10, 2, false));
        assertEquals("TEXT", MySqlTypeUtil.toSqlTypeName(12, 600, 0, 0, true));
        assertEquals("varchar(600)", MySqlTypeUtil.toSqlTypeName(12, 600, 0, 0, false));
        assertEquals("bigint", MySqlTypeUtil.toSqlTypeName(-5, 0, 0, 0, false));
        // A type name, with or without a namespace prefix, maps to a type code.
        assertEquals(3, MySqlTypeUtil.fromTypeName("System.Int32"));
        assertEquals(253, MySqlTypeUtil.fromTypeName("Guid"));
        assertEquals(7, MySqlTypeUtil.toMysqlTypeCode(93));
        int[] sizes = new int[2];
        // The sizes array is filled as a side effect: bigint gives 19 and 0.
        assertEquals("bigint", MySqlTypeUtil.toSqlTypeNameWithLengths(-5, sizes));
        assertArrayEquals(new int[] { 19, 0 }, sizes);
    }
}
