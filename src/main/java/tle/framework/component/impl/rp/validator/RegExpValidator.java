/*
 * Passes only when there is at least one value and every value matches the whole regular
 * expression: with [a-z]+, ab passes but ab1 fails.
 */
package tle.framework.component.impl.rp.validator;

public class RegExpValidator implements Validator {
	public boolean test(String[] values, String constraint) {
		if (values == null || values.length == 0) {
			return false;
		}
		for (int i = 0; i < values.length; i++) {
			if (!values[i].matches(constraint)) {
				return false;
			}
		}
		return true;
	}
}
