/*
 * Adapts TransferEvents to a ProgressListener: only onChunk is forwarded, passing on its progress
 * and blobs values, and every other event is ignored; a null listener makes onChunk a no-op too.
 */
package TallaLin;

class ForwardingListener implements TransferEvents {
	ProgressListener listener;

	public ForwardingListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCode(int code) { }
	@Override
	public void onRow(String inserted, int unused, int rows, String _internal, boolean[] params) { }
	@Override
	public void onCount(int transferred, boolean[] params) { }
	@Override
	public void onNames(String[] names, boolean[] views) { }
	@Override
	public void onChunk(byte[] unused, String path, long progress, int blobs) {
		if(this.listener != null) this.listener.onProgress(progress, blobs);
	}
}
