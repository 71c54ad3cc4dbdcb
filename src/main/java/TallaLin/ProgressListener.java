/*
 * A single callback taking a long progress count and an int blob count.
 */
package TallaLin;

interface ProgressListener {
	void onProgress(long progress, int blobs);
}
