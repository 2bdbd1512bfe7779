package valtetra;

/**
 * Thrown when downloading, reading or unzipping the list or the archive fails.
 */
public class DownloadException extends Exception {
	
	/**
	 * {@inheritDoc}
	 */
	public DownloadException(String message) {
		super(message);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public DownloadException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Kept fixed so serialized instances stay readable across builds while the class is unchanged.
	 */
	private static final long serialVersionUID = 6120484113939652402L;

}
