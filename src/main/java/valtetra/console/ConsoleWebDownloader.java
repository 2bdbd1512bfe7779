/*
 * Wires the console implementations into a WebDownloader and forwards download calls to it.
 */
package valtetra.console;

import valtetra.DownloadException;
import valtetra.WebDownloader;
import valtetra.cache.CacheProxyAuthenticationSource;
import valtetra.cache.CacheProxySource;
import valtetra.configuration.DefaultSystemProperties;
import valtetra.util.SystemLogger;

public class ConsoleWebDownloader {
	/**
	 * One WebDownloader is built for each ConsoleWebDownloader and reused for every download call.
	 * The console proxy prompts are reached only through the cache wrappers.
	 */
	private WebDownloader webDownloader = new WebDownloader(new CacheProxySource(new ConsoleProxySource()), new CacheProxyAuthenticationSource(
			new ConsoleProxyAuthenticationSource()), new ConsoleConfigurationChooser(), new ConsoleSiteChooser(), new ConsoleDownloadListener(), new DefaultSystemProperties(),
			new SystemLogger());

	public void download(String listUrl, String zipFilePath, String dirPath) throws DownloadException {
		webDownloader.download(listUrl, zipFilePath, dirPath);
	}
}
