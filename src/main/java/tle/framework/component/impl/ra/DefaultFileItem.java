/*
 * Adapts a Commons FileUpload item to the framework's FileItem type: most calls delegate straight
 * to the wrapped item, while the bare file name is computed once in init. init must run before any
 * other method, since the wrapped item starts out null.
 */
package tle.framework.component.impl.ra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tle.framework.component.spi.ra.FileItem;

public class DefaultFileItem implements FileItem {

	private String fileName;
	private org.apache.commons.fileupload.FileItem apacheFileItem = null;

	/**
	 * 初始化
	 *
	 * @param apacheFileItem
	 */
	void init(org.apache.commons.fileupload.FileItem apacheFileItem) {
		this.apacheFileItem = apacheFileItem;
		// Strips any client-side directory, trying backslash before slash: "C:\docs\a.txt" gives
		// "a.txt", "/home/u/b.txt" gives "b.txt", and "c.txt" leaves idx at -1, so substring(0)
		// keeps the whole name.
		int idx = apacheFileItem.getName().lastIndexOf("\\");
		if (idx == -1) {
			idx = apacheFileItem.getName().lastIndexOf("/");
		}
		this.fileName = apacheFileItem.getName().substring(idx + 1);
	}

	public String getParameterName() {
		return this.apacheFileItem.getFieldName();
	}

	public String getFilePath() {
		return this.apacheFileItem.getName();
	}

	public String getFileName() {
		return this.fileName;
	}

	public long getSize() {
		return this.apacheFileItem.getSize();
	}

	public byte[] getBytes() {
		return this.apacheFileItem.get();
	}

	public InputStream getInputStream() throws IOException {
		return this.apacheFileItem.getInputStream();
	}

	public void write(File file) throws Exception {
		this.apacheFileItem.write(file);
	}

	public void write(OutputStream out) throws Exception {
		// Writes the whole upload as one byte array taken from get(); the stream is not closed
		// here.
		out.write(this.apacheFileItem.get());
	}

}
