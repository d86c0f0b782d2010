/*
 * Checks that the role and service digesters turn XML files into configuration objects that keep
 * file order and duplicates. write stores each document in a fresh temporary file and returns its
 * path for the digester to read.
 */
package tle.framework.component.impl.aamanager;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tle.framework.component.impl.aamanager.role.RoleImpl;
import tle.framework.component.impl.aamanager.role.RoleManagerConfigurationDigester;
import tle.framework.component.impl.aamanager.service.Service;
import tle.framework.component.impl.aamanager.service.ServiceManagerConfigurationDigester;

public class ConfigurationDigesterTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String xml) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), xml.getBytes());
		return file.getPath();
	}

	@Test
	public void rolesAndServicesInFileOrder() throws Exception {
		// Both roles share id a; both are kept in file order, and the second has no description
		// attribute.
		List roles = RoleManagerConfigurationDigester.create(write("<roles><role id='a' name='A' description='d'/><role id='a' name='B'/></roles>")).getRoleList();
		assertEquals(2, roles.size());
		assertEquals("d", ((RoleImpl) roles.get(0)).getDescription());
		assertEquals("B", ((RoleImpl) roles.get(1)).getName());
		List services = ServiceManagerConfigurationDigester.create(write("<services><service id='s'><grant role='a'/></service></services>")).getServiceList();
		Service service = (Service) services.get(0);
		assertEquals("s", service.getId());
		// hasGrant compares only ids, so a role built with the same id and no name still counts as
		// granted.
		assertTrue(service.hasGrant(new RoleImpl("a", null, null)));
		assertFalse(service.hasGrant(new RoleImpl("b", null, null)));
	}
}
