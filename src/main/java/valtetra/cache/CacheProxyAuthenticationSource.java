package valtetra.cache;

import valtetra.proxy.IProxyAuthenticationSource;

/**
 * Caches the value set by another configuration setter, so the user isn't asked every time
 * 
 * @see IProxyAuthenticationSource
 * 
 */
public class CacheProxyAuthenticationSource implements IProxyAuthenticationSource {
	
	/**
	 * Each field stays null until first asked, then holds the source's answer for later calls.
	 */
	private String proxyUserId;
	private String proxyPassword;
	private Boolean needsProxyAuthentication;
	private IProxyAuthenticationSource source;
	
	/**
	 * @param source The {@link IProxyAuthenticationSource} to consult to the first time a value is needed
	 */
	public CacheProxyAuthenticationSource(IProxyAuthenticationSource source) {
		this.source=source;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getProxyPassword() {
		// A null answer from the source is not kept, so the source is asked again on the next
		// call.
		if(proxyPassword==null) {
			proxyPassword=source.getProxyPassword();
		}
		return proxyPassword;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getProxyUserId() {
		if(proxyUserId==null) {
			proxyUserId=source.getProxyUserId();
		}
		return proxyUserId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean needsProxyAuthentication() {
		// Boolean rather than boolean so null can mean "not asked yet".
		if(needsProxyAuthentication==null) {
			needsProxyAuthentication=source.needsProxyAuthentication();
		}
		return needsProxyAuthentication;
	}

}
