/*
 * Reads fixed-size fields from a byte array through a position that each read moves forward; in a
 * multi-byte value the first byte is the lowest.
 */
package TallaLin;

import java.util.Arrays;

// Reads MySQL packet fields, little-endian.
class PacketReader {
    private final byte[] data;
    private int position;

    public PacketReader(byte[] data) {
        this.data = data;
    }

    private static long littleEndian(byte[] bytes) {
        long value = 0;
        // Bytes {0x34, 0x12} build 0x1234: the loop starts from the last byte, which is the most
        // significant.
        for (int index = bytes.length - 1; index >= 0; index--) {
            value = (value << 8) | (bytes[index] & 0xFF);
        }
        return value;
    }

    public int readByte() {
        // The casts sign-extend, so byte 0xFF reads as -1, and callers mask where they need
        // unsigned values.
        return (byte) littleEndian(readBytes(1));
    }

    public int readShort() {
        return (short) littleEndian(readBytes(2));
    }

    public int readInt() {
        return (int) littleEndian(readBytes(4));
    }

    public long readLong() {
        return littleEndian(readBytes(8));
    }

    public byte[] readBytes(int count) {
        // A short packet throws before the position moves, so a failed read consumes nothing.
        if (position + count > data.length) {
            throw new IndexOutOfBoundsException("Packet ends before " + count + " more bytes.");
        }
        position += count;
        return Arrays.copyOfRange(data, position - count, position);
    }

    public static float toFloat(byte[] bytes) {
        return Float.intBitsToFloat((int) littleEndian(bytes));
    }

    public static double toDouble(byte[] bytes) {
        return Double.longBitsToDouble(littleEndian(bytes));
    }
}
