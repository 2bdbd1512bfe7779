package valtetra.util;

/**
 * Thrown when extracting the entries of a zip fails.
 */
public class ZipException extends Exception {
	
	/**
	 * {@inheritDoc}
	 */
	public ZipException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Kept fixed so serialized instances stay readable across builds while the class is unchanged.
	 */
	private static final long serialVersionUID = -2306471850356281549L;

}
