/*
 * A named form whose checks are FormTestConfig entries kept in add order; getFormTestConfigList
 * returns the live list.
 */
package tle.framework.component.impl.rp.config;

import java.util.ArrayList;
import java.util.List;

public class FormConfig {
	private String name;
	private List formTestConfigList = new ArrayList(4);

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void addFormTestConfig(String parameterName, String validatorName, String constraint, String errorMessage) {
		this.formTestConfigList.add(new FormTestConfig(parameterName, validatorName, constraint, errorMessage));
	}

	public List getFormTestConfigList() {
		return this.formTestConfigList;
	}
}
