/*
 * Collects roles read from configuration: each addRole call wraps its id, name and description in
 * a RoleImpl and appends it to the list.
 */
package tle.framework.component.impl.aamanager.role;

import java.util.ArrayList;
import java.util.List;

public class RoleManagerConfiguration {
	private List roleList;
	
	public RoleManagerConfiguration() {
		roleList = new ArrayList(10);
	}
	
	public void addRole(String id, String name, String description) {
		RoleImpl role = new RoleImpl(id, name, description);
		this.roleList.add(role);
	}
	
	public List getRoleList() {
		return this.roleList;
	}
}
