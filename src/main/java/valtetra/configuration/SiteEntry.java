package valtetra.configuration;

/**
 * A single site of the list, from which the archives can be downloaded
 *
 */
public class SiteEntry {
	
	private String directory;
	private String description;
	
	/**
	 * @param directory The URL of the site directory, to which the link of the configuration is appended
	 * @param description The description to show to the user to choose the site
	 */
	public SiteEntry(String directory,String description) {
		// Both values are kept as given, with no check for null or empty; the configuration link
		// is appended to the directory.
		this.directory=directory;
		this.description=description;
	}
	
	/**
	 * @return The URL of the site directory, to which the link of the configuration is appended
	 */
	public String getDirectory() {
		return directory;
	}
	
	/**
	 * @return The description to show to the user to choose the site
	 */
	public String getDescription() {
		return description;
	}
}
