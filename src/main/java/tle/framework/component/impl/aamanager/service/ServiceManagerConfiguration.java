/*
 * Keeps services in the order they are added; getServiceList returns the live list, not a copy.
 */
package tle.framework.component.impl.aamanager.service;

import java.util.ArrayList;
import java.util.List;

public class ServiceManagerConfiguration {
	private List serviceList = new ArrayList(10);

	public void addService(Service service) {
		this.serviceList.add(service);
	}

	public List getServiceList() {
		return this.serviceList;
	}
}
