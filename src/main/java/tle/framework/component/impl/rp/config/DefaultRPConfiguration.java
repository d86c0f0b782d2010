/*
 * Holds request-processor settings as they are added: whether handlers use an independent class
 * path, the class path entries, validator class names, form definitions and command mappings. Each
 * map is keyed by name, or by command id for mappings. A later add under the same key replaces the
 * earlier one, and lookups of unknown keys give null.
 */
package tle.framework.component.impl.rp.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultRPConfiguration {
	private boolean usingIndependentClassPath;
	/**
	 * Kept in add order, which becomes the URL order of the handler class loader.
	 */
	private List classPathList = new ArrayList(4);
	private Map validatorClassNameMap = new HashMap();
	private Map formConfigMap = new HashMap();
	private Map commandMappingConfigMap = new HashMap();

	public void setUsingIndependentClassPath(boolean b) {
		this.usingIndependentClassPath = b;
	}

	public boolean isUsingIndependentClassPath() {
		return this.usingIndependentClassPath;
	}

	public void addClassPath(String path) {
		this.classPathList.add(path);
	}

	public String[] getClassPathArray() {
		return (String[]) this.classPathList.toArray(new String[this.classPathList.size()]);
	}

	public void addValidator(String name, String className) {
		this.validatorClassNameMap.put(name, className);
	}

	public String getValidatorClassName(String name) {
		return (String) this.validatorClassNameMap.get(name);
	}

	public void addFormConfig(FormConfig formConfig) {
		this.formConfigMap.put(formConfig.getName(), formConfig);
	}

	public FormConfig getFormConfig(String name) {
		return (FormConfig) this.formConfigMap.get(name);
	}

	/**
	 * The command id is matched against RequestInfo.getCommandID, which the analyzer sets to the
	 * servlet path, such as /r.do.
	 */
	public void addCommandMappingConfig(String commandID, String handlerClassName, String formName, String formErrorResultCode) {
		this.commandMappingConfigMap.put(commandID, new CommandMappingConfig(handlerClassName, formName, formErrorResultCode));
	}

	public CommandMappingConfig getCommandMappingConfig(String commandID) {
		return (CommandMappingConfig) this.commandMappingConfigMap.get(commandID);
	}
}
