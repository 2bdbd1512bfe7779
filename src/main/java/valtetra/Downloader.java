package valtetra;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import valtetra.proxy.ProxyAuthenticationHandler;

/**
 * Downloads a file to the local disk, answering the proxy authentication and notifying the listener
 *
 */
public class Downloader {
	
	private ConnectionHandler connectionHandler;
	private IDownloadListener listener;
	
	/**
	 * @param authenticationHandler The proxy authentication handler to use
	 * @param listener It will be notified of the download events
	 */
	public Downloader(ProxyAuthenticationHandler authenticationHandler,IDownloadListener listener) {
		this.connectionHandler=new ConnectionHandler(authenticationHandler);
		this.listener=listener;
	}
	
	/**
	 * Saves the content of url in localFile
	 * @param url The url of the file to download
	 * @param localFile The file in which to save the content
	 * @throws DownloadException If connecting, reading or saving got a problem
	 */
	public void downloadFile(final String url,final String localFile) throws DownloadException {
		try {
			// The transfer runs in the callback; an IOException thrown there comes back out of
			// doWithConnection and is wrapped below.
			connectionHandler.doWithConnection(url, new ICallableWithParameter<Void, URLConnection, IOException>() {
				public Void call(URLConnection connection) throws IOException {
					// Started is reported before the stream opens, so a failed connection can
					// still follow a started event.
					listener.downloadStarted(url);
					InputStream input = connection.getInputStream();
					try {
						OutputStream output = new FileOutputStream(localFile);
						try {
							byte[] buffer = new byte[8192];
							long totalRead = 0;
							int read;
							while ((read = input.read(buffer)) != -1) {
								output.write(buffer, 0, read);
								totalRead += read;
								// Reports the running total, not the chunk size; an empty body
								// gives no step at all.
								listener.downloadStep(totalRead);
							}
						} finally {
							output.close();
						}
					} finally {
						input.close();
					}
					// Reached only after both streams closed without error.
					listener.downloadFinished(localFile);
					return null;
				}
			});
		} catch (IOException e) {
			// The message ends with "got" and the cause completes it; tests match its opening
			// words.
			throw new DownloadException("Downloading "+url+" to the file "+localFile+" got",e);
		} catch (ConnectionException e) {
			throw new DownloadException("Downloading "+url+" to the file "+localFile+" got",e);
		}
	}
}
