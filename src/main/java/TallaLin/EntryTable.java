/*
 * Keeps an ordered list of path-keyed TableEntry objects and moves it to and from bytes as one
 * container whose tag is held in format. readFrom replaces the list from a DerReader, while
 * writeTo and toBytes emit it. beginEntry and endEntry let a caller fill one entry's value through
 * a fresh DerWriter before the entry is appended.
 */
package TallaLin;

import java.util.Vector;

class EntryTable {
	private Vector<TableEntry> entries;

	public int format;
	private DerWriter pendingWriter;
	/**
	 * pendingWriter and pendingEntry are set together by beginEntry and cleared together by
	 * endEntry; a second beginEntry before endEntry drops the earlier pair without adding it.
	 */
	private TableEntry pendingEntry;

	public EntryTable() {
		this(49);
	}

	public EntryTable(int format) {
		this.entries = new Vector<TableEntry>();
		this.pendingWriter = null;
		this.pendingEntry = null;
		this.format = format;
	}

	public void readFrom(DerReader reader) {
		// Clearing first makes the read replace the list, not append to it; entries are read until
		// the reader has nothing left inside the container.
		this.entries.clear();
		reader.enter(this.format);
		while(reader.hasMore()) {
			TableEntry entry = new TableEntry();
			entry.readFrom(reader);
			this.entries.add(entry);
		}
		reader.exit();
	}
	
	public void writeTo(DerWriter writer) {
		writer.begin(this.format);
		for(int index = 0; index < this.entries.size(); ++index) {
			this.entries.get(index).writeTo(writer);
		}
		writer.end();
	}

	/**
	 * Linear scan by exact path: with duplicate paths the earliest added wins, and null means no
	 * match.
	 */
	public TableEntry findEntry(String path) {
		int count = this.entries.size();
		for(int index = 0; index < count; ++index) {
			TableEntry entry = this.entries.get(index);
			if(entry.path.equals(path)) {
				return entry;
			}
		}
		return null;
	}

	public boolean hasEntry(String path) {
		return this.findEntry(path) != null;
	}

	public void addEntry(String path, byte[] data) {
		TableEntry entry = new TableEntry();
		entry.path = path;
		entry.values.add(data);
		this.entries.add(entry);
	}

	public void copyFrom(EntryTable table) {
		this.format = table.format;
		this.entries.clear();
		// Only references are copied, so both tables share the same TableEntry objects.
		this.entries.addAll(table.entries);
	}

	public DerWriter beginEntry(String path) {
		this.pendingEntry = new TableEntry();
		this.pendingEntry.path = path;

		this.pendingWriter = new DerWriter();
		return this.pendingWriter;
	}

	public void endEntry() {
		// Does nothing unless beginEntry was called. The entry's single value is the writer's
		// bytes at this moment, so anything written afterwards is not included.
		if(this.pendingWriter != null && this.pendingEntry != null) {
			this.pendingEntry.values.add(this.pendingWriter.toByteArray());
			this.entries.add(pendingEntry);
			this.pendingWriter = null;
			this.pendingEntry = null;
		}
	}

	public byte[] toBytes() {
		DerWriter writer = new DerWriter();
		this.writeTo(writer);
		return writer.toByteArray();
	}
}
