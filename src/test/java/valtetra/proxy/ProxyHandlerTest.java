/*
 * Drives a proxy handler whose source always asks for proxy.example on port 3128, and checks the
 * system properties it sets around a callback. For ftp, the callback sees the ftpProxy properties
 * set; afterwards a host set beforehand is back and a port absent beforehand is gone. The gopher
 * protocol raises a ConnectionException with a fixed message.
 */
package valtetra.proxy;

import org.junit.Assert;
import org.junit.Test;

import valtetra.ConnectionException;
import valtetra.ICallableWithParameter;

/**
 * Tests the proxy properties set while downloading
 *
 */
public class ProxyHandlerTest {

	private ProxyHandler proxyHandler = new ProxyHandler(new IProxySource() {
		public boolean needsProxy() {
			return true;
		}

		public String getProxyHost() {
			return "proxy.example";
		}

		public int getProxyPort() {
			return 3128;
		}
	});

	/**
	 * ftp gets the ftpProxy properties, put back after; a protocol other than http and ftp is refused
	 * @throws Exception 
	 */
	@Test
	public void testDoWithProxy() throws Exception {
		// Set beforehand so the test can tell that the handler restores the earlier host rather
		// than clearing it.
		System.setProperty("ftpProxyHost", "proxy.before.example");
		try {
			proxyHandler.doWithProxy("ftp", new ICallableWithParameter<Void, Boolean, RuntimeException>() {
				public Void call(Boolean configured) {
					Assert.assertEquals("true", System.getProperty("ftpProxySet"));
					Assert.assertEquals("proxy.example", System.getProperty("ftpProxyHost"));
					Assert.assertEquals("3128", System.getProperty("ftpProxyPort"));
					return null;
				}
			});
			Assert.assertEquals("proxy.before.example", System.getProperty("ftpProxyHost"));
			Assert.assertNull(System.getProperty("ftpProxyPort"));
		} finally {
			// Removed so the host set here does not carry into other tests.
			System.clearProperty("ftpProxyHost");
		}
		
		try {
			proxyHandler.doWithProxy("gopher", null);
			Assert.fail("gopher should be refused");
		} catch (ConnectionException e) {
			Assert.assertEquals("Proxy not applicable to the protocol gopher", e.getMessage());
		}
	}
}
