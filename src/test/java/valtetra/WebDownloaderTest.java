/*
 * Runs WebDownloader end to end against local files and a local HTTP proxy, and checks the
 * unzipped sample, the listener's events and the message of each failure. newWebDownloader builds
 * a downloader with no proxy, no external chooser, a fixed architecture and a listener that
 * records events as strings. assertDownloadFails gives each failing run its own folder. The
 * console test swaps System.in and System.err and restores them in a finally block, where it also
 * stops the proxy.
 */
package valtetra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import valtetra.configuration.ISiteChooser;
import valtetra.configuration.ISystemProperties;
import valtetra.configuration.SiteEntry;
import valtetra.console.ConsoleWebDownloader;
import valtetra.proxy.IProxyAuthenticationSource;
import valtetra.proxy.IProxySource;
import valtetra.util.FileUtil;
import valtetra.util.ILogger;

/**
 * Tests the web downloader
 *
 */
public class WebDownloaderTest {

	private static final String SAMPLE_FILE = "swt-sample/readme.txt";

	private static final String LIST_WITHOUT_THIS_OS = "<installer><sites><site dir=\"http://valtetra-list.example/\" description=\"Stand-in proxy\"/></sites>"
			+ "<configurations><configuration os_type=\"NoSuchOS\" os_arch=\".*\" description=\"No such OS\" link=\"swt-sample.zip\"/></configurations></installer>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs the console program through a stand-in proxy on localhost that asks Basic authentication, answering the console
	 * @throws Exception  
	 */
	@Test
	public void testDownloadWithConsole() throws Exception {
		final byte[] archive = Files.readAllBytes(new File("stubs/site/swt-sample.zip").toPath());
		// Expected Proxy-Authorization value: Basic followed by the Base64 of user and password
		// joined by a colon, matching the answers fed to the console below.
		final String authorization = "Basic " + Base64.getEncoder().encodeToString("user1:s3cret".getBytes("UTF-8"));
		// Port 0 lets the system pick a free port, which is read later through
		// getAddress().getPort().
		HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		proxy.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// A request sent through a proxy carries the absolute URL, so the list URL is
				// compared whole; any other request gets the archive.
				byte[] body = exchange.getRequestURI().toString().equals("http://valtetra-list.example/swt_list.xml") ? LIST_WITHOUT_THIS_OS.getBytes("UTF-8") : archive;
				// Without the expected header the answer is 407 with no body (length -1), so the
				// client must go through proxy authentication.
				if (!authorization.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
					exchange.sendResponseHeaders(407, -1);
					exchange.close();
					return;
				}
				exchange.sendResponseHeaders(200, body.length);
				OutputStream output = exchange.getResponseBody();
				output.write(body);
				output.close();
			}
		});
		proxy.start();
		// A proxyHost set beforehand is captured with the other proxy properties, so the assertion
		// after the run can check that the download leaves them as they were.
		System.setProperty("proxyHost", "proxy.before.example");
		List<String> lstPropertyBefore = proxyProperties();
		
		InputStream in = System.in;
		PrintStream err = System.err;
		ByteArrayOutputStream errContent = new ByteArrayOutputStream();
		// Y to the proxy, its host, a port that is not a number, its port, Y to the authentication, user and password,
		// then a platform index that is not a number, one out of range, the platform and the site
		setAnswers("Y", "localhost", "x", String.valueOf(proxy.getAddress().getPort()), "Y", "user1", "s3cret", "x", "2", "1", "1");
		System.setErr(new PrintStream(errContent, true));
		try {
			ConsoleWebDownloader webDownloader = new ConsoleWebDownloader();
			
			String listURL = "http://valtetra-list.example/swt_list.xml";
			String zipPath = folder.getRoot() + "/swt.zip";
			String finalPath = folder.getRoot().getPath();
			webDownloader.download(listURL,zipPath,finalPath);
		} finally {
			System.setIn(in);
			System.setErr(err);
			proxy.stop(0);
		}
		
		Assert.assertEquals(lstPropertyBefore, proxyProperties());
		System.clearProperty("proxyHost");
		assertSampleUnzipped(folder.getRoot());
		// The console program logs the automatic chooser's failure, and that text must name the
		// running OS.
		Assert.assertTrue(errContent.toString().contains("No entry found that matches the OS name:" + System.getProperty("os.name")));
	}

	/**
	 * Test method for 'valtetra.WebDownloader.download(String, String, String)'
	 * @throws Exception 
	 */
	@Test
	public void testDownload() throws Exception {
		List<String> lstEvent = new ArrayList<String>();
		String zipPath = folder.getRoot() + "/swt.zip";
		// The list is saved as list.xml inside the final directory, and that is the path the
		// finished event must report.
		String listPath = folder.getRoot() + File.separator + "list.xml";
		
		newWebDownloader("Linux", true, lstEvent).download("file:swt_list.xml", zipPath, folder.getRoot().getPath());
		
		assertSampleUnzipped(folder.getRoot());
		// Each file gives started, one step carrying its full byte length, then finished. The
		// archive URL is the list's site file:stubs/site/ joined with the link.
		Assert.assertEquals(Arrays.asList("started file:swt_list.xml", "step " + new File("swt_list.xml").length(), "finished " + listPath,
				"started file:stubs/site/swt-sample.zip", "step " + new File("stubs/site/swt-sample.zip").length(), "finished " + zipPath), lstEvent);
	}

	/**
	 * Every failure comes back as a {@link DownloadException}
	 * @throws Exception 
	 */
	@Test
	public void testDownloadFailures() throws Exception {
		List<String> lstEvent = new ArrayList<String>();
		// NoSuchOS matches no entry and the external chooser is null, so the automatic chooser's
		// failure ends the download.
		assertDownloadFails(newWebDownloader("NoSuchOS", true, lstEvent), "file:swt_list.xml", "Configuration not found with the automatic configuration chooser");
		// A site chooser that returns null leads to the No site was chosen failure.
		assertDownloadFails(newWebDownloader("Linux", false, lstEvent), "file:swt_list.xml", "No site was chosen");
		
		File notXml = folder.newFile("not.xml");
		Files.write(notXml.toPath(), "not a list".getBytes("UTF-8"));
		// Plain text fails XML parsing and comes back as the reading error.
		assertDownloadFails(newWebDownloader("Linux", true, lstEvent), notXml.toURI().toString(), "Reading the XML content of the file");
		
		// Binding port 0 and then closing the socket leaves a local port with nothing listening,
		// so the list download cannot connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertDownloadFails(newWebDownloader("Linux", true, lstEvent), "http://localhost:" + closed.getLocalPort() + "/swt_list.xml", "Downloading http://localhost:");
		
		// A list whose site holds only the first part of the sample archive
		File site = folder.newFolder("site");
		byte[] archive = Files.readAllBytes(new File("stubs/site/swt-sample.zip").toPath());
		// Keeping only the first 120 bytes truncates the archive, so unzipping fails.
		Files.write(new File(site, "swt-sample.zip").toPath(), Arrays.copyOf(archive, 120));
		File list = new File(site, "swt_list.xml");
		// Copies the real list with its site rewritten to this folder's URI, so the downloads
		// fetch the archive written here.
		Files.write(list.toPath(), FileUtil.fileContentToString(new File("swt_list.xml")).replace("file:stubs/site/", site.toURI().toString()).getBytes("UTF-8"));
		assertDownloadFails(newWebDownloader("Linux", true, lstEvent), list.toURI().toString(), "Unzipping the file");
		
		// An archive whose entry points to the parent of the directory
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(site, "swt-sample.zip")));
		// An entry named ../outside.txt would land in the parent of the final folder, which is the
		// temporary root checked below.
		zip.putNextEntry(new ZipEntry("../outside.txt"));
		zip.write("outside".getBytes("UTF-8"));
		zip.close();
		assertDownloadFails(newWebDownloader("Linux", true, lstEvent), list.toURI().toString(), "Unzipping the file");
		Assert.assertFalse(new File(folder.getRoot(), "outside.txt").exists());
	}

	private void assertDownloadFails(WebDownloader webDownloader, String listURL, String message) throws IOException {
		// A fresh folder for each call keeps list.xml and swt.zip left by earlier cases out of the
		// way.
		File finalPath = folder.newFolder();
		try {
			webDownloader.download(listURL, finalPath + "/swt.zip", finalPath.getPath());
			Assert.fail("Downloading " + listURL + " should fail with: " + message);
		} catch (DownloadException e) {
			// Only the prefix is compared, because the messages go on with paths or ports; the
			// full message is shown if the check fails.
			Assert.assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	private static void assertSampleUnzipped(File finalPath) throws IOException {
		Assert.assertTrue(FileUtil.fileContentToString(new File(finalPath, SAMPLE_FILE)).startsWith("Sample archive of the stand-in mirror"));
	}

	private static List<String> proxyProperties() {
		// Arrays.asList accepts the null of an unset property, so set and unset states both
		// compare by equals.
		return Arrays.asList(System.getProperty("proxySet"), System.getProperty("proxyHost"), System.getProperty("proxyPort"));
	}

	private static void setAnswers(String... answers) throws IOException {
		List<InputStream> lstAnswer = new ArrayList<InputStream>();
		for (String answer : answers) {
			// Each answer ends with a newline, so a line reader takes one answer per read.
			// SequenceInputStream plays the answers back in order.
			lstAnswer.add(new ByteArrayInputStream((answer + "\n").getBytes("UTF-8")));
		}
		System.setIn(new SequenceInputStream(Collections.enumeration(lstAnswer)));
	}

	private static WebDownloader newWebDownloader(final String osName, final boolean bChooseSite, final List<String> lstEvent) {
		return new WebDownloader(new IProxySource() {
			public boolean needsProxy() {
				return false;
			}

			public String getProxyHost() {
				return null;
			}

			public int getProxyPort() {
				return 0;
			}
		}, new IProxyAuthenticationSource() {
			public boolean needsProxyAuthentication() {
				return false;
			}

			public String getProxyUserId() {
				return null;
			}

			public String getProxyPassword() {
				return null;
			}
		}, null, new ISiteChooser() {
			private List<SiteEntry> lstSite;

			public void setup(List<SiteEntry> sites) {
				lstSite = sites;
			}

			public String getSite() {
				// Returning null instead of the first site's directory leads to the No site was
				// chosen failure.
				return bChooseSite ? lstSite.get(0).getDirectory() : null;
			}
		}, new IDownloadListener() {
			public void downloadStarted(String url) {
				lstEvent.add("started " + url);
			}

			public void downloadStep(long totalRead) {
				lstEvent.add("step " + totalRead);
			}

			public void downloadFinished(String localFile) {
				lstEvent.add("finished " + localFile);
			}
		}, new ISystemProperties() {
			public String getOSName() {
				return osName;
			}

			public String getOSArchitecture() {
				// A fixed architecture means that matching depends only on osName.
				return "amd64";
			}
		}, new ILogger() {
			// Logged errors are dropped.
			public void error(String message, Throwable cause) {
			}
		});
	}

}
