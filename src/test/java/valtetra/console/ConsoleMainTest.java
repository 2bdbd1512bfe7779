/*
 * Runs the console entry point with only two arguments while standard output is captured, and
 * checks that the printed text holds the usage line of three arguments.
 */
package valtetra.console;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the console program
 *
 */
public class ConsoleMainTest {

	/**
	 * Fewer than three arguments print the usage line
	 */
	@Test
	public void testUsage() {
		PrintStream out = System.out;
		ByteArrayOutputStream outContent = new ByteArrayOutputStream();
		System.setOut(new PrintStream(outContent, true));
		try {
			ConsoleMain.main(new String[] { "file:swt_list.xml", "swt.zip" });
		} finally {
			// Restored in finally so later tests print normally even if main throws.
			System.setOut(out);
		}
		Assert.assertTrue(outContent.toString().contains("<list-url> <local-zip-file-path> <local-dir-path>"));
	}
}
