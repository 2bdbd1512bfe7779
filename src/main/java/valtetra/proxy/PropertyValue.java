/*
 * Holds a value together with a flag saying whether it was set, so an absent system property can
 * be told apart from a present one.
 */
package valtetra.proxy;

public class PropertyValue<V> {
	private boolean isSet;
	private V value;

	public PropertyValue(V value) {
		super();
		isSet = true;
		this.value = value;
	}

	public PropertyValue() {
		super();
		isSet = false;
		this.value = null;
	}

	/**
	 * @return the isSet
	 */
	public boolean isSet() {
		return isSet;
	}

	/**
	 * @return the value
	 */
	public V getValue() {
		return value;
	}
}
