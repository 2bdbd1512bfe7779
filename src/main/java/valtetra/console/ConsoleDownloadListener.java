/*
 * Reports download progress on standard output, printing a line at start and at finish and a '#'
 * for each step.
 */
package valtetra.console;

import valtetra.IDownloadListener;

public class ConsoleDownloadListener implements IDownloadListener {
	@Override
	public void downloadFinished(String pathName) {
		System.out.println("\nFile " + pathName + " downloading finished");
	}

	@Override
	public void downloadStarted(String url) {
		System.out.println("\nFile " + url + " downloading started");
	}

	@Override
	public void downloadStep(long lNumberOfBytesDownloaded) {
		// The byte count is ignored, and each call adds one character to the progress bar.
		System.out.print('#');
	}

}
