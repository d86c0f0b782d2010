/*
 * Request data as the processor sees it: a command id, parameter value arrays, and uploaded files
 * by parameter name.
 */
package tle.framework.component.spi.ra;

/**
 * An unknown name gives null.
 */
public interface RequestInfo {
	public String getCommandID();

	public String[] getParameterValues(String name);

	public FileItem getFileItem(String parameterName);
}
