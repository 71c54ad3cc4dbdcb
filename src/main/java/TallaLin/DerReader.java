/*
 * Walks DER bytes with a position and a current end. enter saves the outer end and narrows the
 * range to one element's content; exit restores it and skips whatever was left unread. Each read
 * checks that the element fits before the current end.
 */
package TallaLin;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

// Reads DER elements in order; enter(tag) steps into a constructed element until exit().
class DerReader {
	private final byte[] data;
	private int position;
	private int end;
	/**
	 * Outer ends saved by enter, most recent first; each exit must match one enter.
	 */
	private final Deque<Integer> ends = new ArrayDeque<Integer>();

	public DerReader(byte[] data) {
		this.data = data;
		this.end = data.length;
	}

	// The tag, content length and content offset of the element at offset, or null where data stops short of them.
	static int[] header(byte[] data, int offset) {
		// Needs at least the tag byte and the first length byte.
		if(offset + 2 > data.length) {
			return null;
		}
		int length = data[offset + 1] & 0xFF;
		int start = offset + 2;
		// Long form: the low 7 bits count the length bytes that follow; 0x82 0x01 0x2C gives 300,
		// with the content starting 4 bytes after offset.
		if(length >= 0x80) {
			int count = length & 0x7F;
			if(start + count > data.length) {
				return null;
			}
			length = 0;
			for(int index = 0; index < count; ++index) {
				length = (length << 8) | (data[start++] & 0xFF);
			}
		}
		return new int[] { data[offset] & 0xFF, length, start };
	}

	private int[] next() {
		int[] header = header(data, position);
		// Rejects an element that runs past the innermost element entered, not only past the data.
		if(header == null || header[2] + header[1] > end) {
			throw new IllegalStateException("Truncated DER element at " + position);
		}
		return header;
	}

	/**
	 * Only looks at the tag; the position does not move.
	 */
	public int readTag() {
		return next()[0];
	}

	public void enter(int tag) {
		int[] header = next();
		if(header[0] != tag) {
			throw new IllegalStateException("Expected tag " + tag + " but found " + header[0]);
		}
		ends.push(end);
		end = header[2] + header[1];
		position = header[2];
	}

	public boolean hasMore() {
		return position < end;
	}

	public void exit() {
		// Jumps past any unread content of the element being left.
		position = end;
		end = ends.pop();
	}

	public byte[] readBytes() {
		int[] header = next();
		position = header[2] + header[1];
		return Arrays.copyOfRange(data, header[2], position);
	}

	/**
	 * Returns the element with its tag and length bytes, not just its content.
	 */
	public byte[] readElement() {
		int start = position;
		readBytes();
		return Arrays.copyOfRange(data, start, position);
	}

	public byte[] readRemaining() {
		// Takes every byte up to the current end without parsing them.
		int start = position;
		position = end;
		return Arrays.copyOfRange(data, start, end);
	}
}
