package valtetra.cache;

import valtetra.proxy.IProxySource;

/**
 * Caches the value set by another configuration setter, so the user isn't asked every time
 * 
 * @see IProxySource
 * 
 */
public class CacheProxySource implements IProxySource {
	
	private String proxyHost;
	/**
	 * Integer so null can mean "not asked yet"; the source returns an int, so once filled it is
	 * never null.
	 */
	private Integer proxyPort;
	private Boolean needsProxy;
	private IProxySource source;
	
	/**
	 * @param source The {@link IProxySource} to consult to the first time a value is needed
	 */
	public CacheProxySource(IProxySource source) {
		this.source=source;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getProxyHost() {
		if(proxyHost==null) {
			proxyHost=source.getProxyHost();
		}
		return proxyHost;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getProxyPort() {
		// Unlike host, port and needsProxy are fetched at most once because the source cannot
		// return null for them.
		if(proxyPort==null) {
			proxyPort=source.getProxyPort();
		}
		return proxyPort;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean needsProxy() {
		if(needsProxy==null) {
			needsProxy=source.needsProxy();
		}
		return needsProxy;
	}

}
