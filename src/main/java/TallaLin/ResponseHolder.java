/*
 * Reads one DER tag and fills complexResponse when it is 0xA0, otherwise simpleResponse; the other
 * field keeps its earlier value.
 */
package TallaLin;

class ResponseHolder {
    public SimpleResponse simpleResponse = null;
    public ComplexResponse complexResponse = null;

    public void read(DerReader reader) {
        final int tag = reader.readTag();
        if (tag == 0xA0) {
            complexResponse = new ComplexResponse();
            complexResponse.read(reader, tag);
        } else {
            simpleResponse = new SimpleResponse();
            simpleResponse.read(reader);
        }
    }
}
