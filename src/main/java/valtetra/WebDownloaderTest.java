package valtetra;

import org.junit.Test;

import valtetra.console.ConsoleWebDownloader;

/**
 * Tests the web downloader
 *
 */
public class WebDownloaderTest {

	/**
	 * @throws Exception  
	 */
	@Test
	public void testDownloadWithConsole() throws Exception {
		
		ConsoleWebDownloader webDownloader = new ConsoleWebDownloader();
		
		String listURL = "http://valtetra-list.example/swt_list.xml";
		String zipPath = "/home/user1/prj/osdepinstaller/swt/swt.zip";
		String finalPath = "/home/user1/prj/osdepinstaller/swt";
		webDownloader.download(listURL,zipPath,finalPath);
		
		
		
	}

	/**
	 * Test method for 'valtetra.WebDownloader.download(String, String, String)'
	 */
	@Test
	public void testDownload() {
		
	}

}
