/*
 * Supplies proxy settings by prompting on the console at each call.
 */
package valtetra.console;

import valtetra.proxy.IProxySource;

public class ConsoleProxySource implements IProxySource {
	@Override
	public String getProxyHost() {
		return ConsoleHelper.request("Please enter the proxy host");
	}

	@Override
	public int getProxyPort() {
		String str = ConsoleHelper.request("Please enter the proxy port");
		// Asks again until the text parses as an int. Any parseable value is returned as it is,
		// including 0 or a negative number.
		while (true) {
			try {
				return Integer.parseInt(str);
			} catch (NumberFormatException e) {
				str = ConsoleHelper.request("The proxy port must be a number. Please enter the proxy port");
			}
		}
	}

	@Override
	public boolean needsProxy() {
		return ConsoleHelper.requestYesNo("Do you connect to the internet through a proxy (Y/N)");
	}

}
