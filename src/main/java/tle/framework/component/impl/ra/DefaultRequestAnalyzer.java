/*
 * Turns a servlet request into a RequestInfo keyed by the servlet path. Ordinary form parameters
 * are read directly, and a multipart body is parsed with Commons FileUpload into fields and
 * uploaded files. initing fills the temp directory, size limit and encoding from init parameters,
 * and the setters can change them later. Each analyze call builds its parser from the current
 * values, so a change applies to the next request. Any failure reaches the caller as a
 * ComponentException carrying the original message.
 */
package tle.framework.component.impl.ra;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.spi.ra.RequestInfo;

public class DefaultRequestAnalyzer extends ComponentBase implements DefaultRequestAnalyzerMBean {
	private String tempDir;
	private long max;
	private String encoding;

	public String getTempDir() {
		return this.tempDir;
	}

	public void setTempDir(String tempDir) {
		this.tempDir = tempDir;
	}

	public long getMax() {
		return this.max;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public String getEncoding() {
		return this.encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	protected void initing(ComponentConfig config) throws ComponentException {
		this.tempDir = Objects.requireNonNullElse(config.getInitParameter("tempDir"), System.getProperty("java.io.tmpdir"));
		// A missing max becomes -1, which FileUpload treats as no size limit; a value that is
		// present must parse as a long.
		this.max = Long.parseLong(Objects.requireNonNullElse(config.getInitParameter("max"), "-1"));
		this.encoding = Objects.requireNonNullElse(config.getInitParameter("encoding"), "UTF-8");
	}

	public RequestInfo analyze(HttpServletRequest request) throws ComponentException {
		try {
			if (!ServletFileUpload.isMultipartContent(request)) {
				// This must come before the parameters are read, because the container fixes their
				// decoding on first read.
				request.setCharacterEncoding(this.encoding);
				// The parameters are copied into a HashMap, so the info holds a mutable map of its
				// own, apart from the container's.
				return new DefaultRequestInfo(request.getServletPath(), new HashMap(request.getParameterMap()));
			}
			DefaultRequestInfo ri = new DefaultRequestInfo(request.getServletPath(), new HashMap());
			ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory(DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD, new File(this.tempDir)));
			upload.setSizeMax(this.max);
			upload.setHeaderEncoding(this.encoding);
			Iterator items = upload.parseRequest(request).iterator();
			while (items.hasNext()) {
				org.apache.commons.fileupload.FileItem item = (org.apache.commons.fileupload.FileItem) items.next();
				if (item.isFormField()) {
					ri.addParameter(item.getFieldName(), item.getString(this.encoding));
				} else if (item.getName() != null && item.getName().length() > 0) {
					// Only parts with a non-empty file name reach here, so a file input left empty
					// is skipped.
					DefaultFileItem fileItem = new DefaultFileItem();
					fileItem.init(item);
					ri.addFileItem(fileItem);
				}
			}
			return ri;
		} catch (Exception e) {
			throw new ComponentException(e.getMessage(), e);
		}
	}
}
