package TallaLin;

// An incremental DER decoder: decode on data that stops short leaves complete false.
abstract class PacketBase {
    public int tag;
    public boolean complete;
    private int end;

    /**
     * Leaves offset unchanged when even the header is short. end is the body start plus header[1].
     */
    public int decode(byte[] data, int offset) {
        complete = false;
        int[] header = DerReader.header(data, offset);
        if (header == null)
            return offset;
        end = header[2] + header[1];
        return decodeBody(data, header[2]);
    }

    protected abstract int decodeBody(byte[] data, int offset);

    public abstract void writeTo(ByteWriter output) throws ComponentException;

    // Skips to the end of the element, once the data holds all of it.
    protected int decodeTrailer(byte[] data, int position) {
        // Complete only once the buffer reaches the element's end. Until then the position stays
        // where it was, so the caller can retry with more data.
        complete = end <= data.length;
        return complete ? end : position;
    }
}
