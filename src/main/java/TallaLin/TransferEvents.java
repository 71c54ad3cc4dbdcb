/*
 * Callbacks for a transfer's result code, inserted rows, counts, table names and data chunks with
 * progress.
 */
package TallaLin;

interface TransferEvents {
	void onCode(int code);

	void onRow(String inserted, int unused, int rows, String _internal, boolean[] params);

	void onCount(int transferred, boolean[] params);

	void onNames(String[] names, boolean[] views);

	void onChunk(byte[] unused, String path, long progress, int blobs);
}
