package valtetra;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import valtetra.configuration.AutomaticConfigurationChooser;
import valtetra.configuration.ConfigurationEntry;
import valtetra.configuration.ConfigurationNotFound;
import valtetra.configuration.IConfigurationChooser;
import valtetra.configuration.ISiteChooser;
import valtetra.configuration.ISystemProperties;
import valtetra.configuration.SitesAndConfigurations;
import valtetra.configuration.XmlToConfigurationList;
import valtetra.proxy.IProxyAuthenticationSource;
import valtetra.proxy.IProxySource;
import valtetra.proxy.ProxyAuthenticationHandler;
import valtetra.proxy.ProxyException;
import valtetra.proxy.ProxyHandler;
import valtetra.util.FileUtil;
import valtetra.util.ILogger;
import valtetra.util.Unzipper;
import valtetra.util.ZipException;

/**
 * One-stop shop for downloading, it uses a list file to select an archive and its site, unzips it and save it
 *
 */
public class WebDownloader {

	private IConfigurationChooser externalConfigurationChooser;
	private ISiteChooser siteChooser;
	private Downloader downloader;
	private ProxyHandler proxyHandler;
	private ISystemProperties systemProperties;
	private ILogger logger;



	/**
	 * @param proxySource Gets the proxy information to use
	 * @param proxyAuthenticationSource Gets the user id and password to use in the proxy authentication
	 * @param externalConfigurationChooser It will be used only if the default list does not contain the configuration. Can be null
	 * @param siteChooser Chooses the site from which to download
	 * @param listener It will be notified of the download events
	 * @param systemProperties 
	 * @param logger 
	 */
	public WebDownloader(IProxySource proxySource,IProxyAuthenticationSource proxyAuthenticationSource,IConfigurationChooser externalConfigurationChooser,ISiteChooser siteChooser,IDownloadListener listener,ISystemProperties systemProperties, ILogger logger) {
		this.externalConfigurationChooser=externalConfigurationChooser;
		ProxyAuthenticationHandler authenticationHandler = new ProxyAuthenticationHandler(proxySource, proxyAuthenticationSource);
		downloader = new Downloader(authenticationHandler,listener);
		proxyHandler = new ProxyHandler(proxySource);
		this.siteChooser=siteChooser;
		this.systemProperties=systemProperties;
		this.logger=logger;
	}
	
	
	
	/**
	 * Downloads the content of listURL, unzipping it in finalPath
	 * @param listURL The swt zip list
	 * @param zipPath The file in which to save the zip
	 * @param finalPath The directory in which to unzip the file
	 * @throws DownloadException If something is not working
	 */
	public void download(final String listURL,final String zipPath,final String finalPath) throws DownloadException {
		try {
			// DownloadException thrown inside the callback leaves doWithProxy as itself, so only
			// connection and proxy failures are wrapped below.
			proxyHandler.doWithProxy("http", new ICallableWithParameter<Void,Boolean,DownloadException>() {
				public Void call(Boolean configured) throws DownloadException {
					// The list must be fetched and parsed before anything can be chosen, so it is
					// always the first download.
					SitesAndConfigurations result = downloadList(listURL,finalPath);
					
					String resultLink = chooseEntry(result);
					
					// chooseEntry throws rather than returning null, so this check only guards a
					// null result.
					if(resultLink==null) {
						throw new DownloadException("No configuration chosen");
					}
					
					downloadZip(zipPath, finalPath, resultLink);
					
					return null;
				}
			});
			
		} catch (ConnectionException e) {
			throw new DownloadException("Downloading through the list file "+listURL+" got a problem connecting to the internet: ", e);
		} catch (ProxyException e) {
			throw new DownloadException("Downloading through the list file "+listURL+" got a problem with the proxy: ", e);
		}
		
	}



	/**
	 * Downloads the zip to zipPath, then expands it into finalPath; the zip file stays on disk
	 * afterwards.
	 */
	private void downloadZip(final String zipPath, final String finalPath, String resultLink) throws DownloadException {
		downloader.downloadFile(resultLink,zipPath);
		
		try {
			
			FileInputStream input = new FileInputStream(zipPath);
			// Closing the ZipInputStream also closes the FileInputStream it wraps, so one close
			// covers both.
			ZipInputStream inputZip=new ZipInputStream(input);
			try {
				Unzipper.unzip(finalPath, inputZip);
				
			} finally {
				inputZip.close();
			}
		} catch (IOException e) {
			throw new DownloadException("Opening the file "+zipPath+" to unzip it got",e);
		} catch (ZipException e) {
			throw new DownloadException("Unzipping the file "+zipPath+" in the directory "+finalPath+" got",e);
		}
	}



	/**
	 * The list is saved as list.xml inside finalPath, so it ends up in the same directory as the
	 * unzipped files.
	 */
	private SitesAndConfigurations downloadList(final String listURL, final String finalPath) throws DownloadException {
		// Download the list
		String file = finalPath+File.separator+"list.xml";
		downloader.downloadFile(listURL,file);
		
		
		
		try {
			String xml = FileUtil.fileContentToString(new File(file));
			return XmlToConfigurationList.convert(xml);
		} catch (IOException e) {
			throw new DownloadException("Reading the XML content of the file "+file+" got",e);
		} catch (ParserConfigurationException e) {
			throw new DownloadException("Reading the XML content of the file "+file+" got",e);
		} catch (SAXException e) {
			throw new DownloadException("Reading the XML content of the file "+file+" got",e);
		}
	}



	/**
	 * Returns the full zip URL: the chosen site followed by the chosen entry's link.
	 */
	private String chooseEntry(SitesAndConfigurations result) throws DownloadException {
		// Try first to find the configuration automatically from the system properties
		AutomaticConfigurationChooser automaticConfigurationChooser = new AutomaticConfigurationChooser(systemProperties);
		automaticConfigurationChooser.setup(result.getConfigurations());
		ConfigurationEntry entry;
		try {
			entry = automaticConfigurationChooser.getConfiguration();
		} catch (ConfigurationNotFound e1) {
			// Logged as an error even when the external chooser then succeeds.
			logger.error("Finding the configuration with the automatic chooser got",e1);
			
			// With no external chooser, an unmatched system is a hard failure.
			if (externalConfigurationChooser == null) {
				throw new DownloadException("Configuration not found with the automatic configuration chooser",e1);
			}
			
			// The default configuration didn't worked try to use the external
			externalConfigurationChooser.setup(result.getConfigurations());
			
			try {
				entry = externalConfigurationChooser.getConfiguration();
			} catch (ConfigurationNotFound e2) {
				throw new DownloadException("Configuration not found with the external configuration chooser",e2);
			}
		}
		
		// Sites are chosen only after a configuration is found, so a failed match never reaches
		// the site chooser.
		siteChooser.setup(result.getSites());
		
		String site = siteChooser.getSite();
		if(site==null) {
			throw new DownloadException("No site was chosen");
		}
		
		return site+entry.getLink();
	}

	
	
}
