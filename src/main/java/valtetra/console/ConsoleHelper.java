/*
 * Reads one line of console input after a prompt; yes/no questions are built on top of it.
 */
package valtetra.console;

import java.io.IOException;

public class ConsoleHelper {
	public static String request(String text) {
		System.out.print(text + ": ");
		byte[] b = new byte[1024];

		int iNumberOfBytes;
		try {
			iNumberOfBytes = System.in.read(b);
			if (iNumberOfBytes <= 0) {
				return "";
			} else {
				// At most 1024 bytes come from a single read, and the whole buffer is decoded.
				// trim also strips the unused zero bytes and the line ending.
				return new String(b).trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean requestYesNo(String text) {
		String res = request(text);
		// Only input starting with Y or y counts as yes, so empty input or a failed read gives
		// false.
		return res.length() > 0 && (res.charAt(0) == 'Y' || res.charAt(0) == 'y');
	}
}
