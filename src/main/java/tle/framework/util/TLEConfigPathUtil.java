/*
 * Expands system property placeholders in a configuration path, so ${rp.test.dir}/rp.xml becomes
 * /tmp/x/rp.xml when that property is /tmp/x.
 */
package tle.framework.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TLEConfigPathUtil {
	private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]*)\\}");

	/**
	 * Each ${name} becomes the system property name; one that is not set stays as written.
	 */
	public static String replace(String path) {
		Matcher matcher = PROPERTY.matcher(path);
		StringBuffer buffer = new StringBuffer();
		while (matcher.find()) {
			// quoteReplacement keeps backslashes and dollar signs in the value literal, as in
			// Windows paths.
			matcher.appendReplacement(buffer, Matcher.quoteReplacement(System.getProperty(matcher.group(1), matcher.group())));
		}
		return matcher.appendTail(buffer).toString();
	}
}
