package TallaLin;

import java.util.ArrayDeque;
import java.util.Deque;

// Writes nested DER elements: what is written between begin(tag) and end() becomes that element's content.
class DerWriter {
	private final Deque<ByteWriter> open = new ArrayDeque<ByteWriter>();
	private final Deque<Integer> tags = new ArrayDeque<Integer>();

	public DerWriter() {
		// The bottom writer holds the finished output; begin pushes one more per open element.
		open.push(new ByteWriter());
	}

	public void begin(int tag) {
		tags.push(tag);
		open.push(new ByteWriter());
	}

	public void end() {
		ByteWriter element = open.pop();
		element.wrapTag(tags.pop());
		writeRaw(element.toByteArray());
	}

	public void writeBytes(byte[] data) {
		// Tag 4 is a DER OCTET STRING.
		writeRaw(ByteWriter.element(4, data));
	}

	public void writeRaw(byte[] data) {
		open.peek().write(data);
	}

	public byte[] toByteArray() {
		// Reads only the bottom writer, so elements still open are left out.
		return open.getLast().toByteArray();
	}
}
