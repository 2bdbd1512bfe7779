package valtetra.util;

/**
 * Writes the problems on the standard error
 *
 */
public class SystemLogger implements ILogger {
	
	/**
	 * {@inheritDoc}
	 */
	public void error(String message, Throwable cause) {
		// Prints the cause through its toString, without the stack trace.
		System.err.println(message+" "+cause);
	}
}
