package valtetra.configuration;

/**
 * Used when a correct configuration could not be found
 *
 */
public class ConfigurationNotFound extends Exception {
	
	/**
	 * {@inheritDoc}
	 */
	public ConfigurationNotFound(String message, Throwable cause) {
		super(message, cause);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ConfigurationNotFound(String message) {
		super(message);
		
	}
	
	/**
	 * Fixed so serialized instances stay readable across builds of this class.
	 */
	private static final long serialVersionUID = 4283020975786702775L;
}
