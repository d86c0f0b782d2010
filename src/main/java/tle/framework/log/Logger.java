/*
 * Logs a message and a throwable at SEVERE on the java.util.logging logger tle.framework.
 */
package tle.framework.log;

import java.util.logging.Level;

public class Logger {
	public static void fatal(String message, Throwable th) {
		java.util.logging.Logger.getLogger("tle.framework").log(Level.SEVERE, message, th);
	}
}
