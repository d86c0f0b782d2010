/*
 * Result that a request handler fills in: the command ID is fixed at construction, while the code,
 * named data, error flag, exception and error messages are set later. The map and the message list
 * are created lazily on first write, so a fresh result holds neither.
 */
package tle.framework.component.impl.rp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

public class DefaultResult implements Result {
	private String commandID;
	private String code;
	private Map dataMap;
	private boolean errorOccured;
	private Throwable exception;
	private List errorMessageList;
	private RequestInfo requestInfo;

	public DefaultResult(String commandID) {
		this.commandID = commandID;
		this.errorOccured = false;
	}

	public String getCommandID() {
		return this.commandID;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	public void setData(String name, Object value) {
		if (this.dataMap == null) {
			this.dataMap = new HashMap();
		}
		this.dataMap.put(name, value);
	}

	/**
	 * Returns null both for a name that was never set and for a name stored with a null value.
	 */
	public Object getData(String name) {
		if (this.dataMap == null) {
			return null;
		} else {
			return this.dataMap.get(name);
		}
	}

	public void setErrorOccured(boolean b) {
		this.errorOccured = b;
	}

	public boolean isErrorOccured() {
		return this.errorOccured;
	}

	public void setException(Throwable e) {
		this.exception = e;
	}

	public Throwable getException() {
		return this.exception;
	}

	public void addErrorMessage(String message) {
		if (this.errorMessageList == null) {
			this.errorMessageList = new ArrayList(4);
		}
		this.errorMessageList.add(message);
	}

	/**
	 * Returns null, not an empty array, when no message was ever added; otherwise each call
	 * returns a new array holding the messages in the order they were added.
	 */
	public String[] getErrorMessage() {
		if (this.errorMessageList == null) {
			return null;
		}
		String[] errorMessageArray = new String[this.errorMessageList.size()];
		this.errorMessageList.toArray(errorMessageArray);
		return errorMessageArray;
	}

	/**
	 * Package-private, so only code in this package can attach the request; it stays null until
	 * then.
	 */
	void setRequestInfo(RequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	public RequestInfo getRequestInfo() {
		return this.requestInfo;
	}
}
