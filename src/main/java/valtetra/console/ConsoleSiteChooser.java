/*
 * Lets the user pick a SiteEntry from a console list and returns only its directory. setup must
 * run first, because it prints the list and creates the ConsoleChooser that getSite uses.
 */
package valtetra.console;

import java.util.List;

import valtetra.configuration.ISiteChooser;
import valtetra.configuration.SiteEntry;

public class ConsoleSiteChooser implements ISiteChooser {
	private ConsoleChooser<SiteEntry> chooser;

	@Override
	public void setup(List<SiteEntry> lstEntry) {
		chooser = new ConsoleChooser<SiteEntry>(lstEntry, new IChoiceDescription<SiteEntry>() {

			@Override
			public String getLongDescription(int i, SiteEntry siteEntry) {
				return " - " + (i + 1) + " " + siteEntry.getDescription() + " " + siteEntry.getDirectory();
			}

			@Override
			public String getShortDescription(int i, SiteEntry siteEntry) {
				return " - " + (i + 1) + " " + siteEntry.getDescription();
			}

			@Override
			public String getTitle() {
				return "Please choose the site";
			}
		});
	}

	@Override
	public String getSite() {
		// The description is only used for display; the caller gets just the directory string of
		// the chosen entry.
		return chooser.getChoice().getDirectory();
	}
}
