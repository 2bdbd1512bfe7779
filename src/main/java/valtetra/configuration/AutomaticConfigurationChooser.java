/*
 * Picks a configuration entry by matching the running system's OS name and architecture against
 * each entry's patterns. setup wraps every entry in a ConfigurationMatcher and keeps the list
 * order. getConfiguration reads both values from the ISystemProperties given at construction and
 * returns the first entry whose two patterns match the whole value, or throws
 * ConfigurationNotFound. setup must run first, because with an empty matcher list the lookup
 * always throws.
 */
package valtetra.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes note of all the configuration entries and tries to automatically find the configuration
 * 
 */
public class AutomaticConfigurationChooser implements IConfigurationChooser {
	private List<ConfigurationMatcher> lstMatcher=new ArrayList<ConfigurationMatcher>();
	
	private ISystemProperties systemProperties;
	
	public AutomaticConfigurationChooser(ISystemProperties systemProperties) {
		this.systemProperties = systemProperties;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setup(List<ConfigurationEntry> configurations) {
		// Clearing first makes a second setup replace the earlier entries instead of adding to
		// them.
		lstMatcher.clear();
		
		for (ConfigurationEntry entry:configurations) {
			lstMatcher.add(new ConfigurationMatcher(entry));
		}
	}
	
	
	private ConfigurationEntry getConfiguration(ISystemProperties systemProperties) throws ConfigurationNotFound {
		String osName = systemProperties.getOSName();
		String osArch = systemProperties.getOSArchitecture();
		// List order breaks ties: for Linux on amd64, an entry Linux/x86 fails, then Linux/.*64
		// matches and is returned even if later entries would also match.
		for (ConfigurationMatcher matcher:lstMatcher) {
			if(matcher.matches(osName,osArch)) {
				return matcher.getEntry();
			}
		}
		
		throw new ConfigurationNotFound("No entry found that matches the OS name:"+osName+" and the architecture:"+osArch);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ConfigurationEntry getConfiguration() throws ConfigurationNotFound {
		return getConfiguration(systemProperties);
	}
	
}
