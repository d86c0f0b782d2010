/*
 * Builds a RoleManagerConfiguration from an XML file with Commons Digester, using parsing rules
 * read from a rule XML resource on the class path. The Digester is created on first use and reused
 * by every later call, and create is synchronized, so parses on the shared instance run one at a
 * time.
 */
package tle.framework.component.impl.aamanager.role;

import java.io.File;
import java.io.IOException;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

public class RoleManagerConfigurationDigester {
    private static Digester digester = null;

    public static synchronized RoleManagerConfiguration create(String filePath)
            throws IOException, SAXException {
        if (digester == null) {
            initDigester();
        }
        File configFile = new File(filePath);
        // The cast assumes the rule file makes a RoleManagerConfiguration the root object;
        // anything else fails with ClassCastException.
        RoleManagerConfiguration configuration = (RoleManagerConfiguration) digester
                .parse(configFile);
        return configuration;
    }

    private static void initDigester() {
        synchronized (RoleManagerConfigurationDigester.class) {
            if (digester == null) {
                digester = DigesterLoader.createDigester(RoleManagerConfigurationDigester.class.getClassLoader().getResource("tle/framework/component/impl/aamanager/role/RoleManagerConfiguration.rule.xml"));
            }
        }
    }
}
