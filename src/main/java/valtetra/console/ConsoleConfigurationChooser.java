/*
 * Adapts ConsoleChooser to IConfigurationChooser so the user can pick a ConfigurationEntry at the
 * console. setup must be called before getConfiguration, because the chooser field stays null
 * until then; setup also prints the list right away.
 */
package valtetra.console;

import java.util.List;

import valtetra.configuration.ConfigurationEntry;
import valtetra.configuration.IConfigurationChooser;

public class ConsoleConfigurationChooser implements IConfigurationChooser {
	private ConsoleChooser<ConfigurationEntry> chooser;

	@Override
	public void setup(List<ConfigurationEntry> lstEntry) {
		chooser = new ConsoleChooser<ConfigurationEntry>(lstEntry, new IChoiceDescription<ConfigurationEntry>() {

			@Override
			public String getLongDescription(int i, ConfigurationEntry configurationEntry) {
				// i is the zero-based list index, so the first entry is shown as "1", which
				// matches the number the user types.
				return " - " + (i + 1) + " " + configurationEntry.getDescription() + " " + configurationEntry.getOsArchitecture() + " ("
						+ configurationEntry.getLink() + ")";
			}

			@Override
			public String getShortDescription(int i, ConfigurationEntry configurationEntry) {
				return " - " + (i + 1) + " " + configurationEntry.getDescription();
			}

			@Override
			public String getTitle() {
				return "Please choose the platform";
			}
		});
	}

	@Override
	public ConfigurationEntry getConfiguration() {
		return chooser.getChoice();
	}
}
