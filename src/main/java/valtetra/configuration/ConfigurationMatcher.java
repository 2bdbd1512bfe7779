package valtetra.configuration;

import java.util.regex.Pattern;

/**
 * Checks if a configuration matches the requirements
 *
 */
class ConfigurationMatcher {
	private Pattern patternOsName;
	private Pattern patternOsArchitecture;
	private ConfigurationEntry entry;
	
	/**
	 * @param entry The entry to match
	 */
	public ConfigurationMatcher(ConfigurationEntry entry) {
		this.entry=entry;
		// An invalid pattern in the list throws PatternSyntaxException here, so setup of the whole
		// chooser fails.
		this.patternOsName=compileWhole(entry.getOsName());
		this.patternOsArchitecture=compileWhole(entry.getOsArchitecture());
	}
	
	/**
	 * Anchors the pattern to the whole input. Example: "Linux" matches only "Linux", while
	 * "Windows.*" matches "Windows XP".
	 */
	public static Pattern compileWhole(String regex) {
		return Pattern.compile("^"+regex+"$");
	}
	
	/**
	 * @param osName The os name to check
	 * @param osArchitecture The architecture to check
	 * @return If both os name and architecture matches
	 */
	public boolean matches(String osName,String osArchitecture) {
		// Matching is case-sensitive; a null osName throws NullPointerException from matcher.
		if(!patternOsName.matcher(osName).matches()) {
			return false;
		}
		
		if(!patternOsArchitecture.matcher(osArchitecture).matches()) {
			return false;
		}
		
		// Both are fine
		return true;
	}
	
	/**
	 * @return The entry associated with the matcher
	 */
	public ConfigurationEntry getEntry() {
		return entry;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "patternOsname:"+patternOsName+" patternOsArchitecture"+patternOsArchitecture+" entry"+entry;
	}
}
