/*
 * Groups the three system property names for one protocol: set flag, host and port. ProxyHandler
 * builds one set of names for http and one for ftp.
 */
package valtetra.proxy;

public class ProxyPropertyNames {
	private String proxySet;
	private String proxyHost;
	private String proxyPort;

	public ProxyPropertyNames(String proxySet, String proxyHost, String proxyPort) {
		super();
		this.proxySet = proxySet;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}

	/**
	 * @return the proxySet
	 */
	public String getProxySet() {
		return proxySet;
	}

	/**
	 * @return the proxyHost
	 */
	public String getProxyHost() {
		return proxyHost;
	}

	/**
	 * @return the proxyPort
	 */
	public String getProxyPort() {
		return proxyPort;
	}
}
