package tle.framework.component.impl.rp.config;

public class FormTestConfig {
	private String parameterName;
	private String validatorName;
	private String constraint;
	private String errrorMessage;

	public FormTestConfig(String parameterName, String validatorName, String constraint, String errrorMessage) {
		this.parameterName = parameterName;
		this.validatorName = validatorName;
		this.constraint = constraint;
		this.errrorMessage = errrorMessage;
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

	public String getErrrorMessage() {
		return this.errrorMessage;
	}
}
