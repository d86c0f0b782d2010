package tle.framework.example;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ra.DefaultRequestAnalyzer;
import tle.framework.component.impl.rp.DefaultRequestProcessor;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.spi.ra.FileItem;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

public class ExampleServer extends HttpServlet {
	private DefaultRequestAnalyzer analyzer = new DefaultRequestAnalyzer();
	private DefaultRequestProcessor processor = new DefaultRequestProcessor();

	public static void main(String[] args) throws Exception {
		// Defaults to port 8080; join blocks until the server stops.
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "${user.dir}/src/test/resources/example-rp.xml").join();
	}

	public static Server start(int port, String configFile) throws Exception {
		ExampleServer servlet = new ExampleServer();
		// With no init parameters, the analyzer uses the system temp directory, no upload size
		// limit and UTF-8.
		servlet.analyzer.init(new ComponentConfig("analyzer"));
		ComponentConfig config = new ComponentConfig("processor");
		config.setInitParameter("configFile", configFile);
		// MBean names are fixed, so a second start in the same JVM fails to register them and
		// throws.
		servlet.processor.init(config);
		// Port 0 lets the system pick a free port, which ExampleServerTest reads back from the
		// connector.
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler();
		// With an extension mapping, the servlet path is the whole path, such as /hello.do, and it
		// serves as the command id.
		context.addServlet(new ServletHolder(servlet), "*.do");
		server.setHandler(context);
		server.start();
		return server;
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("text/plain;charset=UTF-8");
		StringBuffer text = new StringBuffer();
		try {
			Result result = this.processor.process(this.analyzer.analyze(request));
			text.append("code: ").append(result.getCode()).append('\n');
			String[] messages = result.getErrorMessage();
			for (int i = 0; messages != null && i < messages.length; i++) {
				text.append("error: ").append(messages[i]).append('\n');
			}
			// An absent greeting prints as null.
			text.append("greeting: ").append(result.getData("greeting")).append('\n');
		} catch (ComponentException e) {
			// Analyzer and processor failures become status 500, with only the exception message
			// as the body.
			response.setStatus(500);
			text.append(e.getMessage()).append('\n');
		}
		response.getWriter().print(text);
	}

	public static class HelloHandler implements CommandHandler {
		public Result process(RequestInfo ri, Result result) {
			StringBuffer greeting = new StringBuffer("hello ").append(ri.getParameterValues("name")[0]);
			FileItem file = ri.getFileItem("file");
			if (file != null) {
				greeting.append(", got ").append(file.getFileName()).append(' ').append(file.getSize());
			}
			result.setCode("ok");
			result.setData("greeting", greeting.toString());
			return result;
		}
	}
}
