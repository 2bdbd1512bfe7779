package valtetra.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the content of a zip
 *
 */
public class Unzipper {
	
	/**
	 * Extracts every entry of the zip under the directory, making the folders as needed; an entry whose name leads outside the directory is refused
	 * @param directory The directory in which to extract
	 * @param inputZip The zip to extract
	 * @throws ZipException If reading an entry or writing its file got a problem, or an entry leads outside the directory
	 */
	public static void unzip(String directory, ZipInputStream inputZip) throws ZipException {
		try {
			// The trailing separator keeps a sibling such as dir-other from passing the prefix
			// check meant for dir.
			String canonicalDirectory = new File(directory).getCanonicalPath() + File.separator;
			ZipEntry entry;
			while ((entry = inputZip.getNextEntry()) != null) {
				File file = new File(directory, entry.getName());
				// Canonical paths resolve .. before comparing; the directory itself also passes,
				// as both sides end with the separator.
				if (!(file.getCanonicalPath() + File.separator).startsWith(canonicalDirectory)) {
					// Files extracted from earlier entries stay on disk when this is thrown.
					throw new ZipException("The entry "+entry.getName()+" leads outside the directory "+directory, null);
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// An entry can come without a folder entry before it, so parents are made for
				// every file.
				file.getParentFile().mkdirs();
				OutputStream output = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int read;
					// read stops at the end of the current entry, not of the whole zip.
					while ((read = inputZip.read(buffer)) != -1) {
						output.write(buffer, 0, read);
					}
				} finally {
					output.close();
				}
			}
		} catch (IOException e) {
			throw new ZipException("Extracting the zip into the directory "+directory+" got",e);
		}
	}
}
