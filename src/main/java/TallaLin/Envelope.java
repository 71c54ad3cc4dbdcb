/*
 * Holds a list of records, a data byte string and optional trailing raw bytes, read and written in
 * that order inside one container whose tag defaults to 48.
 */
package TallaLin;

import java.util.Vector;

class Envelope {
	public Vector<EnvelopeRecord> records;
	public byte[] data;
	public byte[] extra;

	public Envelope() {
		this.records = new Vector<EnvelopeRecord>();
		this.data = ByteArrays.EMPTY;
		this.extra = null;
	}

	public void readFrom(DerReader reader) {
		readFrom(reader, 48);
	}
	
	public void readFrom(DerReader reader, int tag) {
		reader.enter(tag);
		EnvelopeRecord.readAll(reader, this.records);
		this.data = reader.readBytes();
		// Everything after data is kept whole as extra; if nothing follows, extra keeps whatever
		// value it had before.
		if(reader.hasMore()) {
			this.extra = reader.readRemaining();
		}
		reader.exit();
	}

	public void writeTo(DerWriter writer) {
		writeTo(writer, 48);
	}

	public void writeTo(DerWriter writer, int tag) {
		writer.begin(tag);
		EnvelopeRecord.writeAll(this.records, writer);
		writer.writeBytes(this.data);
		if(this.extra != null) {
			writer.writeRaw(this.extra);
		}
		writer.end();
	}

	/**
	 * The given vector is stored in a new record as is, not copied.
	 */
	public void addEntries(Vector<TableEntry> entries) {
		EnvelopeRecord record = new EnvelopeRecord();
		record.body = new RecordBody();
		record.body.entries = entries;
		this.records.add(record);
	}
}
