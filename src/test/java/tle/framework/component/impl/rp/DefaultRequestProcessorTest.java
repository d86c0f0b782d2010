/*
 * Drives a DefaultRequestProcessor through init and its JMX operations, checking that handler
 * classes outside the application class path can be loaded and reloaded. compile writes a Reloaded
 * handler that sets the given code and compiles it against the test class path. invoke calls a
 * no-argument operation on the MBean registered as rptest. Every request is a proxy answering
 * /r.do, so all lookups reach the one mapped command.
 */
package tle.framework.component.impl.rp;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.spi.ra.RequestInfo;

public class DefaultRequestProcessorTest {
	private static final String HANDLER = "import tle.framework.component.spi.ra.*; import tle.framework.component.spi.rp.*;"
			+ " public class Reloaded implements tle.framework.component.impl.rp.handler.CommandHandler { public Result process(RequestInfo ri, Result r) { r.setCode(\"%s\"); return r; } }";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private void write(String xml) throws Exception {
		Files.write(new File(folder.getRoot(), "rp.xml").toPath(), xml.getBytes());
	}

	private void invoke(String operation) throws Exception {
		ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("tle.framework.component:name=rptest"), operation, null, null);
	}

	/**
	 * Out of the application class loader's sight.
	 */
	private void compile(File dir, String code) throws Exception {
		File source = new File(dir, "Reloaded.java");
		Files.write(source.toPath(), String.format(HANDLER, code).getBytes());
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), source.getPath()));
	}

	@Test
	public void initThenReloadsOverJmx() throws Exception {
		DefaultRequestProcessor processor = new DefaultRequestProcessor();
		ComponentConfig config = new ComponentConfig("rptest");
		System.setProperty("rp.test.dir", folder.getRoot().getPath());
		config.setInitParameter("configFile", "${rp.test.dir}/rp.xml");
		try {
			// rp.xml does not exist yet, so init fails; the retry below succeeds, which shows that
			// nothing was left registered under rptest.
			processor.init(config);
			fail();
		} catch (ComponentException e) {
		}
		write("<request-processor/>");
		processor.init(config);
		RequestInfo request = (RequestInfo) Proxy.newProxyInstance(RequestInfo.class.getClassLoader(), new Class[] { RequestInfo.class }, (proxy, method, args) -> "/r.do");
		try {
			// JMX wraps a runtime exception from an operation in RuntimeMBeanException; the cause
			// shows that reloading is refused while the independent class path is off.
			invoke("reloadHandlerClasses");
			fail();
		} catch (RuntimeMBeanException e) {
			assertTrue(e.getCause() instanceof UnsupportedOperationException);
		}
		File dir = folder.newFolder();
		compile(dir, "v1");
		write("<request-processor usingIndependentClassPath='true'><classPath path='" + dir + "'/><command id='/r.do' handler='Reloaded'/></request-processor>");
		invoke("reloadConfiguration");
		assertEquals("v1", processor.process(request).getCode());
		compile(dir, "v2");
		// The class file was overwritten in the same directory, and only a new class loader picks
		// up v2.
		invoke("reloadHandlerClasses");
		assertEquals("v2", processor.process(request).getCode());
		write("<request-processor>");
		try {
			// An unclosed root element fails to parse, and JMX wraps the checked failure in
			// MBeanException; the next assertion shows the previous configuration and loader stay
			// in use.
			invoke("reloadConfiguration");
			fail();
		} catch (MBeanException e) {
		}
		assertEquals("v2", processor.process(request).getCode());
	}
}
