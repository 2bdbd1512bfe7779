package valtetra.configuration;

/**
 * Gets the system properties
 *
 */
public interface ISystemProperties {
	/**
	 * @return The OS name as in <tt>System.getProperty("os.name")</tt>
	 */
	public String getOSName();
	
	/**
	 * @return The OS Architecture as in <tt>System.getProperty("os.arch")</tt>
	 */
	public String getOSArchitecture();
}
