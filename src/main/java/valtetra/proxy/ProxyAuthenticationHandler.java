/*
 * Adds a Basic Proxy-Authorization header to a connection when both a proxy and authentication are
 * needed, then runs the callable on that connection. If no proxy is needed, the authentication
 * source is never asked, because the && stops after the first false.
 */
package valtetra.proxy;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Base64;

import valtetra.ConnectionException;
import valtetra.ICallableWithParameter;

public class ProxyAuthenticationHandler {
	private IProxyAuthenticationSource authenticationSource;
	private IProxySource proxySource;

	public ProxyAuthenticationHandler(IProxySource proxySource, IProxyAuthenticationSource authenticationSource) {
		super();
		this.proxySource = proxySource;
		this.authenticationSource = authenticationSource;
	}

	public <E extends Exception> void doWithProxyAuthentication(URLConnection conn, ICallableWithParameter<Void, URLConnection, E> callable) throws E,
			ConnectionException {
		boolean bNeedsAuth = proxySource.needsProxy() && authenticationSource.needsProxyAuthentication();
		if (bNeedsAuth) {
			String userId = authenticationSource.getProxyUserId();
			// The user id and password are joined as "userId:password" and Base64-encoded, so user
			// "a" with password "b" gives the header value "Basic YTpi".
			String userPassword = userId + ":" + authenticationSource.getProxyPassword();

			try {
				String encoding = "Basic " + Base64.getEncoder().encodeToString(userPassword.getBytes("UTF-8"));
				conn.setRequestProperty("Proxy-Authorization", encoding);
			} catch (UnsupportedEncodingException e) {
				throw new ConnectionException("Connecting to " + conn.getURL() + " with proxy userid " + userId + " got the proxy authentication error", e);
			}
		}

		// The callable runs whether or not the header was added.
		callable.call(conn);
	}
}
