/*
 * Read-only view of a role: its id, name and description.
 */
package tle.framework.component.spi.aamanager;

public interface Role {
	public String getId();

	public String getName();

	public String getDescription();
}
