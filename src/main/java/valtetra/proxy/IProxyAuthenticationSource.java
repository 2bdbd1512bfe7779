/*
 * Supplies proxy credentials; ProxyAuthenticationHandler asks needsProxyAuthentication before it
 * reads the user id and password.
 */
package valtetra.proxy;

public interface IProxyAuthenticationSource {
	public boolean needsProxyAuthentication();

	public String getProxyUserId();

	public String getProxyPassword();
}
