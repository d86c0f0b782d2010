/*
 * Runs the subclass's initing, then registers the component on the platform MBean server as
 * tle.framework.component:name=<config name>; any registration failure is wrapped in
 * ComponentException.
 */
package tle.framework.component.impl;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;

public abstract class ComponentBase {

	public void init(ComponentConfig config) throws ComponentException {
		// Initing comes first, so a config it rejects registers nothing and init can be retried
		// under the same name.
		initing(config);
		try {
			ManagementFactory.getPlatformMBeanServer().registerMBean(this, new ObjectName("tle.framework.component:name=" + config.getName()));
		} catch (Exception e) {
			throw new ComponentException(e.getMessage(), e);
		}
	}

	protected abstract void initing(ComponentConfig config) throws ComponentException;
}
