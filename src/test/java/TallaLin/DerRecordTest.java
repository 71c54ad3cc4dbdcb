/*
 * Checks that the DER record classes survive a write followed by a read, that partial input is
 * detected, and that integers use their shortest two's-complement form. EntryTable, Envelope and
 * CompositePacket are each written to bytes and read into fresh objects. StatusRecord is checked
 * for values around the byte boundaries, and ResponseHolder for choosing its response by the first
 * tag.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HexFormat;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class DerRecordTest {

	/**
	 * PATH's DER encoding, with tag 6 and length 9, is the hex string looked for in the written
	 * bytes below.
	 */
	private static final String PATH = "1.2.840.113549.1.9.3";

	@Test
	void entryTableRoundTrips() {
		EntryTable table = new EntryTable();
		// The value is a whole element: tag 6, length 1, content 42.
		table.addEntry(PATH, new byte[] { 6, 1, 42 });
		DerWriter writer = table.beginEntry("2.5.4.3");
		// 300 content bytes need a long-form length (82 01 2C), so the element read back is
		// 1+3+300 = 304 bytes.
		writer.writeBytes(new byte[300]);
		table.endEntry();

		byte[] bytes = table.toBytes();
		// The whole table is written as a SET, tag 0x31.
		assertEquals(0x31, bytes[0] & 0xFF);
		assertTrue(HexFormat.of().formatHex(bytes).contains("06092a864886f70d010903"));

		EntryTable read = new EntryTable();
		read.readFrom(new DerReader(bytes));
		assertArrayEquals(new byte[] { 6, 1, 42 }, read.findEntry(PATH).values.get(0));
		assertEquals(304, read.findEntry("2.5.4.3").values.get(0).length);
		assertFalse(read.hasEntry("1.2.3"));
	}

	@Test
	void envelopeRoundTrips() {
		Envelope envelope = new Envelope();
		TableEntry entry = new TableEntry();
		entry.path = PATH;
		entry.values.add(new byte[] { 4, 0 });
		envelope.addEntries(new Vector<>(Arrays.asList(entry)));
		envelope.data = new byte[] { 1, 2, 3 };

		Envelope read = reread(envelope);
		assertEquals(PATH, read.records.get(0).body.entries.get(0).path);
		assertArrayEquals(envelope.data, read.data);
		// An extra part that is absent stays null after the round trip, and once set it comes back
		// equal.
		assertNull(read.extra);

		envelope.extra = new byte[] { 5, 0 };
		assertArrayEquals(envelope.extra, reread(envelope).extra);
	}

	private static Envelope reread(Envelope envelope) {
		DerWriter writer = new DerWriter();
		envelope.writeTo(writer);
		Envelope read = new Envelope();
		read.readFrom(new DerReader(writer.toByteArray()));
		return read;
	}

	@Test
	void compositePacketDecodesOnlyWhenWhole() throws Exception {
		CompositePacket packet = new CompositePacket();
		packet.headerPart.content = new byte[] { 1, 2 };
		packet.bodyPart.content = new byte[200];
		ByteWriter output = new ByteWriter();
		packet.writeTo(output);
		byte[] bytes = output.toByteArray();

		CompositePacket read = new CompositePacket();
		// decode returns how many bytes it consumed, here the whole buffer.
		assertEquals(bytes.length, read.decode(bytes, 0));
		assertTrue(read.complete);
		assertArrayEquals(new byte[] { 1, 2 }, read.headerPart.content);
		assertEquals(200, read.bodyPart.content.length);

		// Cutting the input after 1 byte, after 5 bytes, or one byte short of the end leaves
		// complete false rather than throwing, even though the same object was complete just
		// before.
		for (int cut : new int[] { 1, 5, bytes.length - 1 }) {
			read.decode(Arrays.copyOf(bytes, cut), 0);
			assertFalse(read.complete);
		}
	}

	@Test
	void statusRecordKeepsItsTimes() {
		StatusRecord record = new StatusRecord();
		assertEquals(0L, record.getStartTime());
		// A new record reports start time 0 and maximum size -1 before anything is set.
		assertEquals(-1L, record.getMaxSize());
		// 127 fits one content byte and 128 needs two; -1, 2^40 and Long.MIN_VALUE cover sign and
		// width.
		for (long value : new long[] { -1, 0, 127, 128, 300, 1L << 40, Long.MIN_VALUE }) {
			record.setStartTime(value);
			record.setEndTime(value);
			record.setDuration(value);
			record.setMaxSize(value);
			assertEquals(value, record.getStartTime());
			assertEquals(value, record.getEndTime());
			assertEquals(value, record.getDuration());
			assertEquals(value, record.getMaxSize());
		}
		// 128 needs a leading 0 so its sign bit stays clear; -129 in 16-bit two's complement is FF
		// 7F.
		assertArrayEquals(new byte[] { 0, (byte) 0x80 }, TaggedRecord.encodeLong(128));
		assertArrayEquals(new byte[] { (byte) 0xFF, 0x7F }, TaggedRecord.encodeLong(-129));
	}

	@Test
	void responseHolderChoosesByTag() {
		ResponseHolder holder = new ResponseHolder();
		// Tag A0 fills only the complex response with its content, 4 0. Tag 2 fills only the
		// simple response.
		holder.read(new DerReader(new byte[] { (byte) 0xA0, 2, 4, 0 }));
		assertArrayEquals(new byte[] { 4, 0 }, holder.complexResponse.content);
		assertNull(holder.simpleResponse);

		holder = new ResponseHolder();
		holder.read(new DerReader(new byte[] { 2, 1, 7 }));
		assertArrayEquals(new byte[] { 7 }, holder.simpleResponse.content);
		assertNull(holder.complexResponse);
	}
}
