/*
 * Turns an analyzed request into a Result and reports failure as ComponentException.
 */
package tle.framework.component.spi.rp;

import tle.framework.component.ComponentException;
import tle.framework.component.spi.ra.RequestInfo;

public interface RequestProcessor {
	public Result process(RequestInfo ri) throws ComponentException;
}
