/*
 * Holds one element's tag and content, read from a DerReader in that order.
 */
package TallaLin;

class SimpleResponse {
    public int tag;
    public byte[] content;

    public void read(DerReader reader) {
        tag = reader.readTag();
        content = reader.readBytes();
    }
}
