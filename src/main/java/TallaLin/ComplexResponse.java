/*
 * Keeps the entire content of a constructed element of the given tag as raw bytes.
 */
package TallaLin;

class ComplexResponse extends SimpleResponse {

    public void read(DerReader reader, int tag) {
        this.tag = tag;
        reader.enter(tag);
        content = reader.readRemaining();
        reader.exit();
    }
}
