/*
 * Checked exception the components throw, often wrapping the underlying failure as its cause.
 */
package tle.framework.component;

public class ComponentException extends Exception {
	public ComponentException(String message) {
		super(message);
	}

	public ComponentException(String message, Throwable cause) {
		super(message, cause);
	}
}
