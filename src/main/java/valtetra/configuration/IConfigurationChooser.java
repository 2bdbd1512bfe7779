package valtetra.configuration;

import java.util.List;

/**
 * Takes the list of available configurations and chooses one
 *
 */
public interface IConfigurationChooser {
	
	/**
	 * Sets up the chooser, by giving it the entry list
	 * @param configurations The configurations to choose from
	 */
	public void setup(List<ConfigurationEntry> configurations);
	
	/**
	 * @return The selected configuration
	 * @throws ConfigurationNotFound If a configuration could not be found
	 */
	public ConfigurationEntry getConfiguration() throws ConfigurationNotFound;
	
}
