package valtetra.util;

/**
 * Takes note of the problems that do not stop the work
 *
 */
public interface ILogger {
	
	/**
	 * @param message What was being done
	 * @param cause The problem it got
	 */
	public void error(String message, Throwable cause);
}
