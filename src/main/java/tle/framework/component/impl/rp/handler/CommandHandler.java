/*
 * Handles one command, given the request info and the result so far, and returns the result to
 * use.
 */
package tle.framework.component.impl.rp.handler;

import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

public interface CommandHandler {
	public Result process(RequestInfo ri, Result result) throws Exception;
}
