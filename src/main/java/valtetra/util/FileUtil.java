package valtetra.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Helps reading files
 *
 */
public class FileUtil {
	
	/**
	 * @param file The file to read
	 * @return The whole content of the file, read as UTF-8
	 * @throws IOException If the file could not be read
	 */
	public static String fileContentToString(File file) throws IOException {
		// Reads the whole file into memory at once and decodes it as UTF-8 whatever the platform
		// charset.
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
