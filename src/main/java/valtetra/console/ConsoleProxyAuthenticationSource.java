/*
 * Answers proxy authentication questions by prompting on the console at each call. Nothing is kept
 * here, so every call asks the user again.
 */
package valtetra.console;

import valtetra.proxy.IProxyAuthenticationSource;

public class ConsoleProxyAuthenticationSource implements IProxyAuthenticationSource {
	@Override
	public String getProxyPassword() {
		return ConsoleHelper.request("Please enter the password for the proxy");
	}

	@Override
	public String getProxyUserId() {
		return ConsoleHelper.request("Please enter the proxy user id");
	}

	@Override
	public boolean needsProxyAuthentication() {
		return ConsoleHelper.requestYesNo("Do the proxy need authentication (Y/N)");
	}
}
