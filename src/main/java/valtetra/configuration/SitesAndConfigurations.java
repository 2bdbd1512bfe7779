package valtetra.configuration;

import java.util.List;

/**
 * The configuration as it is specified by an XML configuration file
 *
 */
public class SitesAndConfigurations {
	/**
	 * Lists are kept as passed in, not copied, so changes by the caller are visible here.
	 */
	private List<SiteEntry> lstSite;
	private List<ConfigurationEntry> lstConfiguration;
	
	/**
	 * @param lstSite The site entries
	 * @param lstConfiguration The configurations entries
	 */
	public SitesAndConfigurations(List<SiteEntry> lstSite,List<ConfigurationEntry> lstConfiguration) {
		this.lstSite=lstSite;
		this.lstConfiguration=lstConfiguration;
	}
	
	/**
	 * @return The site entries
	 */
	public List<SiteEntry> getSites() {
		return lstSite;
	}
	
	/**
	 * @return The configurations entries
	 */
	public List<ConfigurationEntry> getConfigurations() {
		return lstConfiguration;
	}
}
