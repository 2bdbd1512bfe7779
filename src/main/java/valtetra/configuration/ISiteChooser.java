package valtetra.configuration;

import java.util.List;

/**
 * Chooses one of the available sites
 *
 */
public interface ISiteChooser {
	/**
	 * Sets up the chooser by giving the site list
	 * @param sites The sites to choose from
	 */
	public void setup(List<SiteEntry> sites);
	
	/**
	 * @return One of the sites chosen
	 */
	public String getSite();
}
