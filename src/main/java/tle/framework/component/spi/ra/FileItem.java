/*
 * Gives an uploaded file's parameter name, path, file name, size and contents, as bytes, as a
 * stream, or written to a file or an output stream.
 */
package tle.framework.component.spi.ra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file uploaded with a request.
 */
public interface FileItem {
	public String getParameterName();

	public String getFilePath();

	public String getFileName();

	public long getSize();

	public byte[] getBytes();

	public InputStream getInputStream() throws IOException;

	public void write(File file) throws Exception;

	public void write(OutputStream out) throws Exception;
}
