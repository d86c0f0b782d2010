/*
 * Management interface of the request processor, exposing its configuration path, its handler
 * class-path settings, and operations to reload the configuration or handler classes.
 */
package tle.framework.component.impl.rp;

import tle.framework.component.ComponentException;
import tle.framework.component.ComponentMBean;

public interface DefaultRequestProcessorMBean extends ComponentMBean {
	public String getConfigFilePath();

	public boolean isUsingHandlerIndependentClassPath();

	public String[] getHandlerIndependentClassPath();

	/**
	 * 重新装入配置信息并初始化
	 * 
	 * @throws ComponentException 重新装入配置信息或初始化时出错
	 */
	public void reloadConfiguration() throws ComponentException;

	/**
	 * 从指名的路径下重新装入类
	 */
	public void reloadHandlerClasses();
}
