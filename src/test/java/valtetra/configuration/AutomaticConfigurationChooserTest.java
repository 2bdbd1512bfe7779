package valtetra.configuration;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the choice of the configuration from the system properties
 *
 */
public class AutomaticConfigurationChooserTest {

	/**
	 * The os_type and os_arch regular expressions must match the whole os.name and os.arch
	 * @throws ConfigurationNotFound 
	 */
	@Test
	public void testMatchesWhole() throws ConfigurationNotFound {
		// amd64 is not wholly matched by x86|amd, so the 64 bits entry is chosen though it comes
		// second.
		AutomaticConfigurationChooser chooser = newChooser("Linux", "amd64");
		Assert.assertEquals("swt-linux-64.zip", chooser.getConfiguration().getLink());
		
		try {
			// Linux is contained in GNU/Linux; only the whole-string rule makes this fail.
			newChooser("GNU/Linux", "amd64").getConfiguration();
			Assert.fail("Linux should not match GNU/Linux");
		} catch (ConfigurationNotFound e) {
			// The name only contains the pattern
		}
	}

	private static AutomaticConfigurationChooser newChooser(final String osName, final String osArch) {
		AutomaticConfigurationChooser chooser = new AutomaticConfigurationChooser(new ISystemProperties() {
			public String getOSName() {
				return osName;
			}

			public String getOSArchitecture() {
				return osArch;
			}
		});
		// x86|amd matches exactly x86 or amd, never amd64.
		chooser.setup(Arrays.asList(new ConfigurationEntry("Linux", "x86|amd", "Linux 32 bits", "swt-linux-32.zip"),
				new ConfigurationEntry("Linux", ".*64", "Linux 64 bits", "swt-linux-64.zip")));
		return chooser;
	}
}
