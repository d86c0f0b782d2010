package tle.framework.component.impl.ra;

import tle.framework.component.ComponentMBean;

/**
 * Management interface for the analyzer's temporary directory, maximum data size and character set
 * settings.
 */
public interface DefaultRequestAnalyzerMBean extends ComponentMBean {

	/**
	 * 获得临时记录过程数据的目录
	 * 
	 * @return 临时记录过程数据的目录
	 */
	public String getTempDir();
	
	/**
	 * 设置临时记录过程数据的目录
	 * 
	 * @param tempDir 临时记录过程数据的目录
	 */
	public void setTempDir(String tempDir);
	
	/**
	 * 获得最大数据尺寸
	 * 
	 * @return 最大数据尺寸
	 */
	public long getMax();
	
	/**
	 * 设置最大数据尺寸
	 * 
	 * @param max 最大数据尺寸
	 */
	public void setMax(long max);
	
	/**
	 * 获得字符集
	 * 
	 * @return 字符集
	 */
	public String getEncoding();
	
	/**
	 * 设置字符集
	 * 
	 * @param encoding 字符集
	 */
	public void setEncoding(String encoding);
}
