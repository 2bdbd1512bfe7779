/*
 * Checked exception that ProxyPropertyValues throws when a proxy system property holds a null or
 * unparseable value.
 */
package valtetra.proxy;

public class ProxyException extends Exception {
	private static final long serialVersionUID = 4571889292151939757L;

	public ProxyException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProxyException(String message) {
		super(message);
	}
}
