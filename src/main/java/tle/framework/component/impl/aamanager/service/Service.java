/*
 * Collects granted role ids through addGrant and answers hasGrant by checking with equals whether
 * a role's id is among them.
 */
package tle.framework.component.impl.aamanager.service;

import java.util.ArrayList;
import java.util.List;

import tle.framework.component.spi.aamanager.Role;

/**
 * A service and the ids of the roles granted it.
 */
public class Service implements HasGrant {
	private String id;
	/**
	 * Ids are kept in add order, with duplicates allowed.
	 */
	private List roleIdList = new ArrayList(4);

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void addGrant(String roleId) {
		this.roleIdList.add(roleId);
	}

	public boolean hasGrant(Role role) {
		return this.roleIdList.contains(role.getId());
	}
}
