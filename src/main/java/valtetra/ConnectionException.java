package valtetra;

/**
 * Thrown when a general connection problem occurs.
 */
public class ConnectionException extends Exception {
	
	/**
	 * {@inheritDoc}
	 */
	public ConnectionException(String message) {
		super(message);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Fixed so serialized instances stay readable across builds of this class.
	 */
	private static final long serialVersionUID = -376714476486446983L;

}
