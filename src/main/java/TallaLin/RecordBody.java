/*
 * Holds a record's table entries in a synchronized Vector.
 */
package TallaLin;

import java.util.Vector;

class RecordBody {
	public Vector<TableEntry> entries = new Vector<TableEntry>();
}
