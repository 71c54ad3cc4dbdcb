/*
 * Builds DER output in memory. wrapTag writes tag and length in front of what was written so far.
 * element does this for a single content in one step.
 */
package TallaLin;

import java.io.ByteArrayOutputStream;

// Collects bytes; wrapTag turns what was written into one DER element of the given tag.
class ByteWriter {
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	public void write(byte[] data) {
		output.writeBytes(data);
	}

	public void wrapTag(int tag) {
		byte[] content = toByteArray();
		output.reset();
		output.write(tag);
		int length = content.length;
		// Short form: a single byte for lengths up to 127.
		if(length < 0x80) {
			output.write(length);
		} else {
			// Long form: 0x80 plus the count of length bytes. For example, 300 needs 9 bits, so
			// count is 2 and the header reads 0x82 0x01 0x2C.
			int count = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
			output.write(0x80 | count);
			for(int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
				// write(int) keeps only the low 8 bits, so each step emits one byte of the length.
				output.write(length >>> shift);
			}
		}
		write(content);
	}

	public byte[] toByteArray() {
		return output.toByteArray();
	}

	static byte[] element(int tag, byte[] content) {
		ByteWriter writer = new ByteWriter();
		writer.write(content);
		writer.wrapTag(tag);
		return writer.toByteArray();
	}
}
