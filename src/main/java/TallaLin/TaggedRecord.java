package TallaLin;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Vector;

// A record of numbered elements, each kept as its DER content, under an identifier and class flags.
class TaggedRecord {
	protected byte[] identifier;
	protected int flags;
	private final Vector<byte[]> elements = new Vector<byte[]>();

	public byte[] getElement(int index) {
		// An index past the end reads as null, the same as a slot never set.
		return index < elements.size() ? elements.get(index) : null;
	}

	public void setElement(byte[] value, int index) {
		if(elements.size() <= index) {
			// Grows with null slots so any index can be set; a negative index throws.
			elements.setSize(index + 1);
		}
		elements.set(index, value);
	}

	protected int toInt(byte[] value, int fallback) {
		// A missing element gives the fallback. Bytes read as two's complement and are cut to the
		// width of the result.
		return value == null ? fallback : new BigInteger(value).intValue();
	}

	protected long toLong(byte[] value, long fallback) {
		return value == null ? fallback : new BigInteger(value).longValue();
	}

	// DER INTEGER content: two's complement, shortest form.
	protected static byte[] encodeLong(long value) {
		return BigInteger.valueOf(value).toByteArray();
	}

	// Base-128 digits, high bit set on all but the last.
	protected static byte[] encodeTag(long value) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Starts at the highest 7-bit group that has a set bit; value | 1 keeps zero to a single
		// byte. For example, 300 gives 0x82 0x2C.
		for(int shift = (63 - Long.numberOfLeadingZeros(value | 1)) / 7 * 7; shift > 0; shift -= 7) {
			output.write((int) (0x80 | (value >>> shift) & 0x7F));
		}
		output.write((int) (value & 0x7F));
		return output.toByteArray();
	}

	protected void setIdentifier(byte[] identifier) {
		this.identifier = identifier;
	}

	protected void setFlags(int flags) {
		this.flags = flags;
	}
}
