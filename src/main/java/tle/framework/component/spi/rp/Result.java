/*
 * Mutable outcome of processing: a result code, named data values and error messages.
 */
package tle.framework.component.spi.rp;

public interface Result {
	public void setCode(String code);

	public String getCode();

	public void setData(String name, Object value);

	public Object getData(String name);

	public String[] getErrorMessage();
}
