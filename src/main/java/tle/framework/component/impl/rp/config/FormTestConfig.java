/*
 * One form check: the parameter whose values are tested, the name of the validator to use, the
 * constraint passed to Validator.test, and the message for a failed check.
 */
package tle.framework.component.impl.rp.config;

public class FormTestConfig {
	private String parameterName;
	private String validatorName;
	private String constraint;
	private String errorMessage;

	public FormTestConfig(String parameterName, String validatorName, String constraint, String errorMessage) {
		this.parameterName = parameterName;
		this.validatorName = validatorName;
		this.constraint = constraint;
		this.errorMessage = errorMessage;
	}

	public String getParameterName() {
		return this.parameterName;
	}

	public String getValidatorName() {
		return this.validatorName;
	}

	public String getConstraint() {
		return this.constraint;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}
}
