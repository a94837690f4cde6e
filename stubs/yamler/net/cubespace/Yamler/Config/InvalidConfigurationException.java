// Stand-in for the Yamler library's InvalidConfigurationException, which no registry here serves.
package net.cubespace.Yamler.Config;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
