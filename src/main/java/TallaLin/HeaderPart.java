/*
 * A primitive part whose content is raw bytes, written as one DER element of its tag.
 */
package TallaLin;

import java.util.Arrays;

// A primitive part carrying bytes.
class HeaderPart extends PacketBase {
    public byte[] content = ByteArrays.EMPTY;

    public HeaderPart() {
        tag = 0x80;
    }

    @Override
    protected int decodeBody(byte[] data, int offset) {
        int position = decodeTrailer(data, offset);
        // Content is replaced only once the part is complete; otherwise the earlier content stays.
        if (complete)
            content = Arrays.copyOfRange(data, offset, position);
        return position;
    }

    @Override
    public void writeTo(ByteWriter output) {
        output.write(ByteWriter.element(tag, content));
    }
}
