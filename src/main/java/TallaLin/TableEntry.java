/*
 * Reads and writes one entry of an attribute-style table in DER. readFrom turns the object
 * identifier's bytes into a dotted path and keeps each element of the set as raw bytes; writeTo
 * does the reverse.
 */
package TallaLin;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

// SEQUENCE { OBJECT IDENTIFIER path, SET OF values }
class TableEntry {
	public String path;
	public Vector<byte[]> values = new Vector<byte[]>();

	public void readFrom(DerReader reader) {
		// 48 is the DER SEQUENCE tag and 49 the SET tag; both are exited in reverse order at the
		// end.
		reader.enter(48);
		byte[] oid = reader.readBytes();
		StringBuilder text = new StringBuilder();
		long arc = 0;
		for(int index = 0; index < oid.length; ++index) {
			// Each arc is base-128, and a byte with the high bit clear ends it. For example, 2A
			// gives 42, the first two arcs 40*1+2, so "1.2"; then 86 48 gives (6<<7)|72 = 840.
			arc = (arc << 7) | (oid[index] & 0x7F);
			if((oid[index] & 0x80) == 0) {
				if(text.length() == 0) {
					int first = (int) Math.min(arc / 40, 2);
					text.append(first).append('.').append(arc - 40L * first);
				} else {
					text.append('.').append(arc);
				}
				arc = 0;
			}
		}
		this.path = text.toString();
		// Reading replaces any values held before rather than adding to them.
		this.values.clear();
		reader.enter(49);
		while(reader.hasMore()) {
			this.values.add(reader.readElement());
		}
		reader.exit();
		reader.exit();
	}

	public void writeTo(DerWriter writer) {
		String[] arcs = this.path.split("\\.");
		ByteArrayOutputStream oid = new ByteArrayOutputStream();
		// The path needs at least two arcs, which are folded into one value, as in 1.2 becoming
		// 42.
		oid.writeBytes(TaggedRecord.encodeTag(Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1])));
		for(int index = 2; index < arcs.length; ++index) {
			oid.writeBytes(TaggedRecord.encodeTag(Long.parseLong(arcs[index])));
		}
		writer.begin(48);
		writer.writeRaw(ByteWriter.element(6, oid.toByteArray()));
		writer.begin(49);
		for(byte[] value : this.values) {
			writer.writeRaw(value);
		}
		writer.end();
		writer.end();
	}
}
