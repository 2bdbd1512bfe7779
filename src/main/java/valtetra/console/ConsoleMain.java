/*
 * Takes a list URL, a local zip path and a directory path from the command line and passes them to
 * ConsoleWebDownloader. With fewer than three arguments it prints the usage line instead.
 */
package valtetra.console;

public class ConsoleMain {
	public static void main(String[] argv) {
		ConsoleWebDownloader consoleWebDownloader = new ConsoleWebDownloader();

		if (argv.length < 3) {
			System.out.println("TestMain <list-url> <local-zip-file-path> <local-dir-path>");
		} else {
			String listUrl = argv[0];
			String zipFilePath = argv[1];
			String dirPath = argv[2];

			try {
				consoleWebDownloader.download(listUrl, zipFilePath, dirPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
