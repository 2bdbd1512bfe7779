package valtetra.configuration;

/**
 * A single entry of the configuration list
 *
 */
public class ConfigurationEntry {
	
	/**
	 * osName and osArchitecture hold regular expressions, not literal values, and are matched
	 * against the whole property value.
	 */
	private String osName;
	private String osArchitecture;
	private String link;
	private String description;
	
	/**
	 * @param osName The OS Name as specified in the properties
	 * @param osArchitecture The OS architecture as specified in the properties
	 * @param description The description to show to the user to choose the configuration
	 * @param link The link of the zip to download
	 */
	public ConfigurationEntry(String osName,String osArchitecture,String description,String link) {
		this.osName=osName;
		this.osArchitecture=osArchitecture;
		this.description=description;
		this.link=link;
	}
	
	/**
	 * @return The OS Name as specified in the properties
	 */
	public String getOsName() {
		return osName;
	}
	
	/**
	 * @return The OS architecture as specified in the properties
	 */
	public String getOsArchitecture() {
		return osArchitecture;
	}
	
	/**
	 * @return The link of the zip to download
	 */
	public String getLink() {
		return link;
	}
	
	/**
	 * @return The description to show to the user to choose the configuration
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Used in ConfigurationMatcher.toString and log output.
		return "osName:"+osName+" osArchitecture:"+osArchitecture+" description:"+description+" link"+link;
	}
}
