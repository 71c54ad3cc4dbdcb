/*
 * Collects fields in memory, lowest byte first, until toByteArray copies them out; floats and
 * doubles go out as their IEEE bit patterns.
 */
package TallaLin;

import java.io.ByteArrayOutputStream;

// Writes MySQL packet fields, little-endian.
class PacketWriter {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private void writeLittleEndian(long value, int size) {
        for (int index = 0; index < size; index++) {
            // ByteArrayOutputStream.write keeps only the low eight bits, so writeShort(300) gives
            // 0x2C then 0x01, and writeByte drops any higher bits.
            output.write((int) (value >>> (8 * index)));
        }
    }

    public void writeByte(int value) {
        output.write(value);
    }

    public void writeShort(int value) {
        writeLittleEndian(value, 2);
    }

    public void writeInt(int value) {
        writeLittleEndian(value, 4);
    }

    public void writeLong(long value) {
        writeLittleEndian(value, 8);
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void writeBytes(byte[] data) {
        output.writeBytes(data);
    }

    public byte[] toByteArray() {
        return output.toByteArray();
    }
}
