/*
 * Immutable role holding an id, a name and a description, all fixed at construction;
 * Service.hasGrant matches roles by their id alone.
 */
package tle.framework.component.impl.aamanager.role;

import tle.framework.component.spi.aamanager.Role;

public class RoleImpl implements Role {
	private String id;
	private String name;
	private String description;

	public RoleImpl(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}
}
