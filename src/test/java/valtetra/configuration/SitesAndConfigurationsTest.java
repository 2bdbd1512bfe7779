/*
 * Parses swt_list.xml from the working directory and, for each site it lists, opens a connection
 * with no proxy and calls connect on it. The test has no assertions. It passes only if every site
 * opens and connects, because any failure escapes as a DownloadException; a ConnectionException is
 * wrapped with the site's address.
 */
package valtetra.configuration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

import javax.xml.parsers.ParserConfigurationException;

import org.junit.Test;
import org.xml.sax.SAXException;

import valtetra.ConnectionException;
import valtetra.ConnectionHandler;
import valtetra.DownloadException;
import valtetra.ICallableWithParameter;
import valtetra.proxy.IProxyAuthenticationSource;
import valtetra.proxy.IProxySource;
import valtetra.proxy.ProxyAuthenticationHandler;
import valtetra.util.FileUtil;

/**
 * Tests the objects that depends to the XML configuration file for the list and the sites
 *
 */
public class SitesAndConfigurationsTest {

	/**
	 * @throws DownloadException 
	 * @throws SAXException 
	 * @throws IOException 
	 * @throws ParserConfigurationException 
	 * @throws FileNotFoundException 
	 */
	@Test
	public void testSites() throws DownloadException, FileNotFoundException, ParserConfigurationException, SAXException, IOException {
		SitesAndConfigurations list = XmlToConfigurationList.convert(FileUtil.fileContentToString(new File("swt_list.xml")));
		
		for (SiteEntry entry:list.getSites()) {
			
			// A new handler is built for each site on sources that report no proxy and no
			// authentication, so connections go direct.
			ConnectionHandler connectionHandler = new ConnectionHandler(
					new ProxyAuthenticationHandler(
							new IProxySource() {
								public boolean needsProxy() {
									return false;
								}
								
								public String getProxyHost() {
									return null;
								}
								
								public int getProxyPort() {
									return 0;
								}
							}, 
							new IProxyAuthenticationSource() {
								
								public boolean needsProxyAuthentication() {
									return false;
								}
								
								public String getProxyPassword() {
									return null;
								}
								
								public String getProxyUserId() {
									return null;
								}
							}
					));
			String site = entry.getDirectory();
			// Prints each site to standard output, so a failing one can be spotted in the log.
			System.out.println(site+"\n");
			
			try {
				connectionHandler.doWithConnection(site, new ICallableWithParameter<Void, URLConnection, DownloadException>() {
					
					public Void call(URLConnection connection) throws DownloadException {
						try {
							// connect() makes the actual contact with the site; an IOException
							// here becomes a DownloadException naming the connection's URL.
							connection.connect();
						} catch (IOException e) {
							throw new DownloadException("Connecting to " + connection.getURL() +" got", e);
						}
						
						return null;
					}
				});
			} catch (ConnectionException e) {
				throw new DownloadException("Testing "+site+" got ", e);
			}
			
		}
		
	}

}
