/*
 * Writes and reads a string as its byte length in the given charset, then the bytes. The length
 * takes one, three, four or nine bytes, and the reader undoes each form the writer picks.
 */
package TallaLin;

import java.nio.charset.Charset;

// MySQL length-encoded strings: a length-encoded integer, then the bytes.
final class LengthEncodedStrings {

    private LengthEncodedStrings() {
    }

    public static void write(PacketWriter writer, String text, Charset charset) {
        byte[] bytes = text.getBytes(charset);
        int length = bytes.length;
        // Lengths under 251 fit the single lead byte; 300, for example, takes the next form: 0xFC,
        // then 0x2C 0x01.
        if (length < 251) {
            writer.writeByte(length);
        } else if (length < 0x10000) {
            writer.writeByte(0xFC);
            writer.writeShort(length);
        } else if (length < 0x1000000) {
            // 70000 is 0x11170: 0xFD, then 0x70 0x11 from the short and 0x01 from the third byte.
            writer.writeByte(0xFD);
            writer.writeShort(length);
            writer.writeByte(length >>> 16);
        } else {
            writer.writeByte(0xFE);
            writer.writeLong(length);
        }
        writer.writeBytes(bytes);
    }

    public static String read(PacketReader reader, Charset charset) {
        // The masks undo the sign extension of readByte and readShort, so a lead byte 0xFC reads
        // as 252, not -4.
        int first = reader.readByte() & 0xFF;
        long length = first;
        if (first == 0xFC) {
            length = reader.readShort() & 0xFFFF;
        } else if (first == 0xFD) {
            length = (reader.readShort() & 0xFFFF) | ((reader.readByte() & 0xFF) << 16);
        } else if (first == 0xFE) {
            length = reader.readLong();
        }
        return new String(reader.readBytes((int) length), charset);
    }
}
