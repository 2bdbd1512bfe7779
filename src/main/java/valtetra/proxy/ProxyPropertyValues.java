/*
 * Captures and writes the three proxy system properties named by a ProxyPropertyNames.
 * retrieveCurrentValues records each current value, keeping absent keys as unset. setProperties
 * writes set values and removes unset ones, so a snapshot taken before a change puts back exactly
 * the earlier state. The public constructor builds an instance with every value set, for applying
 * new proxy settings.
 */
package valtetra.proxy;

import java.util.Properties;

public class ProxyPropertyValues {
	private ProxyPropertyNames names;
	private PropertyValue<Boolean> proxySet;
	private PropertyValue<String> proxyHost;
	private PropertyValue<Integer> proxyPort;

	/**
	 * Every value passed here is marked set, so setProperties writes all three properties; a port
	 * of 8080, for example, is stored as the string "8080".
	 */
	public ProxyPropertyValues(ProxyPropertyNames names, boolean bNeedsProxy, String proxyHost, int proxyPort) {
		this(names, new PropertyValue<Boolean>(bNeedsProxy), new PropertyValue<String>(proxyHost), new PropertyValue<Integer>(proxyPort));
	}

	private ProxyPropertyValues(ProxyPropertyNames names, PropertyValue<Boolean> proxySet, PropertyValue<String> proxyHost, PropertyValue<Integer> proxyPort) {
		this.names = names;
		this.proxySet = proxySet;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}

	public void setProperties() {
		setPropertyIfValid(names.getProxySet(), proxySet);
		setPropertyIfValid(names.getProxyHost(), proxyHost);
		setPropertyIfValid(names.getProxyPort(), proxyPort);
	}

	private static <V> void setPropertyIfValid(String propertyName, PropertyValue<V> value) {
		Properties properties = System.getProperties();
		// An unset value removes the key instead of writing "null", so a property that did not
		// exist before a change is gone again after a restore.
		if (value.isSet()) {
			properties.setProperty(propertyName, value.getValue().toString());
		} else {
			properties.remove(propertyName);
		}
	}

	/**
	 * Each property is read on its own. A missing key gives an unset value, and a present but
	 * unusable one throws ProxyException, so no partial snapshot is returned.
	 */
	public static ProxyPropertyValues retrieveCurrentValues(ProxyPropertyNames names) throws ProxyException {
		Properties properties = System.getProperties();

		PropertyValue<Boolean> proxySet = extractProxySet(names, properties);
		PropertyValue<String> proxyHost = extractProxyHost(names, properties);
		PropertyValue<Integer> proxyPort = extractProxyPort(names, properties);

		return new ProxyPropertyValues(names, proxySet, proxyHost, proxyPort);
	}

	/**
	 * Callers check containsKey first, so null here means the key maps to a non-String object,
	 * which getProperty reports as null.
	 */
	private static String getAndCheckProperty(Properties properties, String propertyName) throws ProxyException {
		String val = properties.getProperty(propertyName);
		if (val == null) {
			throw new ProxyException("The property " + propertyName + " had a null value");
		}
		return val;
	}

	private static PropertyValue<Boolean> extractProxySet(ProxyPropertyNames names, Properties properties) throws ProxyException {
		String propertyName = names.getProxySet();
		if (properties.containsKey(propertyName)) {
			// Boolean.valueOf returns true only for "true", ignoring case; any other text becomes
			// false rather than an error.
			return new PropertyValue<Boolean>(Boolean.valueOf(getAndCheckProperty(properties, propertyName)));
		} else {
			return new PropertyValue<Boolean>();
		}
	}

	private static PropertyValue<String> extractProxyHost(ProxyPropertyNames names, Properties properties) throws ProxyException {
		String propertyName = names.getProxyHost();
		if (properties.containsKey(propertyName)) {
			return new PropertyValue<String>(getAndCheckProperty(properties, propertyName));
		} else {
			return new PropertyValue<String>();
		}

	}

	private static PropertyValue<Integer> extractProxyPort(ProxyPropertyNames names, Properties properties) throws ProxyException {
		try {
			String propertyName = names.getProxyPort();
			if (properties.containsKey(propertyName)) {
				// A non-numeric port such as "80a" throws NumberFormatException, which the catch
				// below turns into a ProxyException.
				return new PropertyValue<Integer>(Integer.parseInt(getAndCheckProperty(properties, propertyName)));
			} else {
				return new PropertyValue<Integer>();
			}
		} catch (NumberFormatException e) {
			throw new ProxyException("The proxy host property did not have a valid value");
		}
	}
}
