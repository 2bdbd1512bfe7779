package valtetra;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import valtetra.proxy.ProxyAuthenticationHandler;

/**
 * Connects answering to the needed proxy authentication.
 * 
 *
 */
public class ConnectionHandler {
	
	private ProxyAuthenticationHandler authenticationHandler;
	
	/**
	 * @param authenticationHandler The proxy authentication handler to use
	 */
	public ConnectionHandler(ProxyAuthenticationHandler authenticationHandler) {
		this.authenticationHandler=authenticationHandler;
	}
	
	
	

	/**
	 * Creates a connection and authenticates with the proxy if needed
	 * @param <E> The exception that can be thrown by the parameter
	 * @param url The url to connect to
	 * @param parameter It will be called with the url connection ready to use to download
	 * @throws E If the parameter throws this exception
	 * @throws ConnectionException If general connection problems occur
	 */
	public <E extends Exception> void doWithConnection(String url,ICallableWithParameter<Void, URLConnection,E> parameter) throws E, ConnectionException {
		// openConnection only prepares the connection; the callback is expected to connect or read
		// from it.
		URLConnection connection;
		// MalformedURLException is a subclass of IOException, so its catch must stay first, and
		// both are wrapped the same way.
		try {
			connection = (new URL(url)).openConnection();
		} catch (MalformedURLException e) {
			throw new ConnectionException("Connecting to "+url+" got",e);
		} catch (IOException e) {
			throw new ConnectionException("Connecting to "+url+" got",e);
		}
		
		// The callback's own exception E passes through unchanged; only opening failures become
		// ConnectionException.
		authenticationHandler.doWithProxyAuthentication(connection, parameter);
		
	}

}
