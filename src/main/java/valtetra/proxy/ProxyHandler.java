/*
 * Sets the JVM proxy system properties for http or ftp while a callable runs, then writes back the
 * earlier values. The old values are captured before the new ones are written. The callable
 * receives whether a proxy is in use.
 */
package valtetra.proxy;

import valtetra.ConnectionException;
import valtetra.ICallableWithParameter;

public class ProxyHandler {
	private IProxySource proxySource;

	public ProxyHandler(IProxySource proxySource) {
		super();
		this.proxySource = proxySource;
	}

	/**
	 * Only "http" and "ftp" are mapped, and any other protocol, "https" included, gets a
	 * ConnectionException. This check is reached only when a proxy is needed.
	 */
	private ProxyPropertyNames getPropertyNames(String protocol) throws ConnectionException {
		if (protocol.equals("http")) {
			return new ProxyPropertyNames("proxySet", "proxyHost", "proxyPort");
		} else if (protocol.equals("ftp")) {
			return new ProxyPropertyNames("ftpProxySet", "ftpProxyHost", "ftpProxyPort");
		} else {
			throw new ConnectionException("Proxy not applicable to the protocol " + protocol);
		}
	}

	public <E extends Exception> void doWithProxy(String protocol, ICallableWithParameter<Void, Boolean, E> callable) throws ConnectionException, E, ProxyException {
		boolean bNeedsProxy = proxySource.needsProxy();

		ProxyPropertyValues currentPropertyValues = null;
		if (bNeedsProxy) {
			ProxyPropertyNames propertyNames = getPropertyNames(protocol);
			currentPropertyValues = ProxyPropertyValues.retrieveCurrentValues(propertyNames);

			(new ProxyPropertyValues(propertyNames, bNeedsProxy, proxySource.getProxyHost(), proxySource.getProxyPort())).setProperties();
		}

		// The restore below runs only after a normal return; if the callable throws, the proxy
		// properties stay as set above.
		callable.call(bNeedsProxy);

		if (bNeedsProxy) {
			currentPropertyValues.setProperties();
		}
	}
}
