/*
 * Contract that answers, for a given Role, whether it holds a grant.
 */
package tle.framework.component.impl.aamanager.service;

import tle.framework.component.spi.aamanager.Role;

public interface HasGrant {
	public boolean hasGrant(Role role);
}
