/*
 * Supplies proxy settings; ProxyHandler asks needsProxy before it reads the host and port.
 */
package valtetra.proxy;

public interface IProxySource {
	public boolean needsProxy();

	public String getProxyHost();

	public int getProxyPort();
}
