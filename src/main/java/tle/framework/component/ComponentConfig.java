/*
 * Carries a component's name and its string init parameters; getInitParameter gives null for a
 * name never set, and setting a name again replaces its value.
 */
package tle.framework.component;

import java.util.HashMap;
import java.util.Map;

public class ComponentConfig {
	private String name;
	private Map initParameterMap = new HashMap();

	public ComponentConfig(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setInitParameter(String name, String value) {
		this.initParameterMap.put(name, value);
	}

	public String getInitParameter(String name) {
		return (String) this.initParameterMap.get(name);
	}
}
