/*
 * Empty interface declaring no JMX attributes or operations.
 */
package tle.framework.component;

public interface ComponentMBean {
}
