/*
 * Reads the OS name and architecture straight from the JVM's os.name and os.arch system
 * properties.
 */
package valtetra.configuration;

/**
 * Returns the system properties
 *
 */
public class DefaultSystemProperties implements ISystemProperties {
	
	/**
	 * {@inheritDoc}
	 */
	public String getOSName() {
		return System.getProperty("os.name");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getOSArchitecture() {
		return System.getProperty("os.arch");
	}
	
}
