/*
 * Parses a request-processor XML file into a DefaultRPConfiguration using Commons Digester rules;
 * malformed XML surfaces as SAXException.
 */
package tle.framework.component.impl.rp.config;

import java.io.File;
import java.io.IOException;

import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

public class DefaultRPConfigurationDigester {
	/**
	 * A new Digester each call, so that a failed parse leaves nothing on its stack.
	 */
	public static DefaultRPConfiguration create(String filePath) throws IOException, SAXException {
		// getResource resolves the rule file relative to this class's package on the class path.
		return (DefaultRPConfiguration) DigesterLoader.createDigester(DefaultRPConfigurationDigester.class.getResource("DefaultRPConfiguration.rule.xml")).parse(new File(filePath));
	}
}
