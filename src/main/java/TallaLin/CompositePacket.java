/*
 * Encodes a header part then a body part, wrapped under the tag set here. Decoding stops at the
 * first part not yet complete and returns the position reached.
 */
package TallaLin;

// Encodes a header part followed by a body part.
class CompositePacket extends PacketBase {
    HeaderPart headerPart = new HeaderPart();
    BodyPart bodyPart = new BodyPart();

    public CompositePacket() {
        super();
        tag = 48;
    }

    @Override
    public void writeTo(ByteWriter output) throws ComponentException {
        // Both parts go into a scratch buffer first, so the combined bytes can be wrapped with the
        // tag before reaching output.
        ByteWriter buffer = new ByteWriter();
        headerPart.writeTo(buffer);
        bodyPart.writeTo(buffer);

        buffer.wrapTag(tag);
        output.write(buffer.toByteArray());
    }

    @Override
    protected int decodeBody(byte[] data, int offset) {
        int position;

        position = headerPart.decode(data, offset);
        if (!headerPart.complete)
            return position;

        position = bodyPart.decode(data, position);
        if (!bodyPart.complete)
            return position;

        // The trailer is read only once both parts report complete.
        return decodeTrailer(data, position);
    }

}
