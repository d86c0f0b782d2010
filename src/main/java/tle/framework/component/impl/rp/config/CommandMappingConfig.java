/*
 * Immutable mapping for one command: the handler class to instantiate, the name of the form to
 * check, and the result code tied to a failed check.
 */
package tle.framework.component.impl.rp.config;

public class CommandMappingConfig {
	private String handlerClassName;
	private String formName;
	private String formErrorResultCode;

	public CommandMappingConfig(String handlerClassName, String formName, String formErrorResultCode) {
		this.handlerClassName = handlerClassName;
		this.formName = formName;
		this.formErrorResultCode = formErrorResultCode;
	}

	public String getHandlerClassName() {
		return this.handlerClassName;
	}

	public String getFormName() {
		return this.formName;
	}

	public String getFormErrorResultCode() {
		return this.formErrorResultCode;
	}
}
