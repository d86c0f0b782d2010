/*
 * A handler that does nothing and hands the incoming result back unchanged.
 */
package tle.framework.component.impl.rp.handler;

import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

public class NoHandlerCommandHandler implements CommandHandler {
	public Result process(RequestInfo ri, Result result) {
		return result;
	}
}
