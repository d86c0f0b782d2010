/*
 * Checks a parameter's values against a constraint string; true means they pass.
 */
package tle.framework.component.impl.rp.validator;

public interface Validator {
	public boolean test(String[] values, String constraint);
}
