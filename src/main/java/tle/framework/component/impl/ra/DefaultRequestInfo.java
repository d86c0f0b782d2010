/*
 * Holds a request's command id, parameter arrays and uploaded files, and answers lookups of
 * unknown names with null; the analyzer fills the multipart case through the package-private
 * adders.
 */
package tle.framework.component.impl.ra;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import tle.framework.component.spi.ra.FileItem;
import tle.framework.component.spi.ra.RequestInfo;

class DefaultRequestInfo implements RequestInfo {
	private String commandID;
	private Map parameterMap;
	private Map fileItemMap = new HashMap();

	DefaultRequestInfo(String commandID, Map parameterMap) {
		this.commandID = commandID;
		this.parameterMap = parameterMap;
	}

	public String getCommandID() {
		return this.commandID;
	}

	public String[] getParameterValues(String name) {
		return (String[]) this.parameterMap.get(name);
	}

	public FileItem getFileItem(String parameterName) {
		return (FileItem) this.fileItemMap.get(parameterName);
	}

	void addParameter(String name, String value) {
		// Grows the array by one per call and keeps order: adding Ann then é to name gives [Ann]
		// and then [Ann, é].
		String[] values = (String[]) this.parameterMap.getOrDefault(name, new String[0]);
		String[] newValues = Arrays.copyOf(values, values.length + 1);
		newValues[values.length] = value;
		this.parameterMap.put(name, newValues);
	}

	void addFileItem(FileItem fileItem) {
		// Files are keyed by parameter name, so a second file under the same name replaces the
		// first.
		this.fileItemMap.put(fileItem.getParameterName(), fileItem);
	}
}
