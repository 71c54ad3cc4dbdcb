/*
 * Reads and writes records, each a body of TableEntry items. readAll appends to the given vector
 * and does not clear it first. 49 and 48 are the DER tags 0x31 and 0x30.
 */
package TallaLin;

import java.util.Vector;

// The records of an envelope are written as SET { SEQUENCE { entries } ... }.
class EnvelopeRecord {
	public RecordBody body;

	public static void readAll(DerReader reader, Vector<EnvelopeRecord> records) {
		reader.enter(49);
		// Ends at the end of the set; each entry reads its own element.
		while(reader.hasMore()) {
			EnvelopeRecord record = new EnvelopeRecord();
			record.body = new RecordBody();
			reader.enter(48);
			while(reader.hasMore()) {
				TableEntry entry = new TableEntry();
				entry.readFrom(reader);
				record.body.entries.add(entry);
			}
			reader.exit();
			records.add(record);
		}
		reader.exit();
	}

	public static void writeAll(Vector<EnvelopeRecord> records, DerWriter writer) {
		writer.begin(49);
		for(EnvelopeRecord record : records) {
			writer.begin(48);
			for(TableEntry entry : record.body.entries) {
				entry.writeTo(writer);
			}
			// Closes each record's sequence before the next one begins.
			writer.end();
		}
		writer.end();
	}
}
