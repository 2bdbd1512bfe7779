package valtetra;

/**
 * Listens to the download events
 *
 */
public interface IDownloadListener {

	/**
	 * Invoked when a new download started
	 * @param url The file url
	 */
	public void downloadStarted(String url);
	/**
	 * Progress callback; totalRead is the running amount for the current download, not a per-step
	 * delta.
	 */
	public void downloadStep(long totalRead);
	public void downloadFinished(String localFile);

}
