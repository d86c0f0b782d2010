/*
 * Starts the example server on a free port with a copy of example-rp.xml and posts real HTTP
 * requests to it, comparing the plain-text responses. Capture runs the hello handler but first
 * stores the RequestInfo in captured, so tests can inspect what the analyzer produced. All tests
 * share one server and its analyzer MBean, so any MBean change must be undone before a test ends.
 */
package tle.framework.example;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.management.Attribute;
import javax.management.ObjectName;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

/**
 * /capture.do is added, its form without an error result code.
 */
public class ExampleServerTest {
	private static final String FORM = "application/x-www-form-urlencoded";
	/**
	 * Boundary B, two name fields, and a five-byte file whose name carries a Windows directory; é
	 * travels as UTF-8 because post encodes the body that way.
	 */
	private static final String MULTIPART = "--B\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nAnn\r\n--B\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\n\u00e9\r\n"
			+ "--B\r\nContent-Disposition: form-data; name=\"file\"; filename=\"C:\\dir\\a.txt\"\r\n\r\nabcde\r\n--B--\r\n";
	private static Server server;
	private static RequestInfo captured;

	public static class Capture extends ExampleServer.HelloHandler {
		public Result process(RequestInfo ri, Result result) {
			captured = ri;
			return super.process(ri, result);
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		File config = File.createTempFile("example", ".xml");
		String xml = new String(Files.readAllBytes(Paths.get("src/test/resources/example-rp.xml")));
		// Capture is a nested class, so the handler loader is given its binary name, which
		// contains $.
		Files.write(config.toPath(), xml.replace("</request-processor>", "<command id='/capture.do' handler='" + Capture.class.getName() + "' form='hello'/></request-processor>").getBytes());
		server = ExampleServer.start(0, config.getPath());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static String post(String path, String contentType, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		connection.getOutputStream().write(body.getBytes("UTF-8"));
		int status = connection.getResponseCode();
		// getInputStream throws for error statuses, so the body of a failure is read from the
		// error stream.
		return status + " " + new String((status == 200 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes());
	}

	@Test
	public void plainRequestsAreCheckedThenHandled() throws Exception {
		assertEquals("200 code: ok\ngreeting: hello Ann\n", post("/hello.do", FORM, "name=Ann"));
		// A failed check on hello sets code invalid and the greeting is never set, so it prints
		// null.
		assertEquals("200 code: invalid\nerror: name must be letters\ngreeting: null\n", post("/hello.do", FORM, "name=42"));
		// Without an error result code, the failed check only adds its message, and the handler
		// still runs and greets 42.
		assertEquals("200 code: ok\nerror: name must be letters\ngreeting: hello 42\n", post("/capture.do", FORM, "name=42"));
		// An unmapped command ends as a ComponentException, shown as status 500 with its message.
		assertEquals("500 NO HANDLER:/none.do\n", post("/none.do", FORM, "name=Ann"));
		post("/capture.do", FORM, "name=Ann&name=Bob");
		assertEquals("/capture.do", captured.getCommandID());
		assertArrayEquals(new String[] { "Ann", "Bob" }, captured.getParameterValues("name"));
	}

	@Test
	public void multipartRequestHandsOnFieldsAndFile() throws Exception {
		// The expected a.txt shows the file name arrives without its directory; 5 is the byte
		// count of abcde.
		assertEquals("200 code: ok\nerror: name must be letters\ngreeting: hello Ann, got a.txt 5\n", post("/capture.do", "multipart/form-data; boundary=B", MULTIPART));
		assertArrayEquals(new String[] { "Ann", "\u00e9" }, captured.getParameterValues("name"));
		File file = File.createTempFile("upload", null);
		captured.getFileItem("file").write(file);
		assertArrayEquals("abcde".getBytes(), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void uploadOverMaxIsRefused() throws Exception {
		ObjectName analyzer = new ObjectName("tle.framework.component:name=analyzer");
		// 10 bytes is far below the multipart body's size, so the analyzer rejects it and
		// FileUpload's message comes back as the 500 body.
		ManagementFactory.getPlatformMBeanServer().setAttribute(analyzer, new Attribute("Max", 10L));
		try {
			assertTrue(post("/capture.do", "multipart/form-data; boundary=B", MULTIPART).startsWith("500 the request was rejected because its size"));
		} finally {
			// Restores no limit so that other tests on the shared analyzer are unaffected,
			// whatever their order.
			ManagementFactory.getPlatformMBeanServer().setAttribute(analyzer, new Attribute("Max", -1L));
		}
	}
}
