/*
 * Accepts only non-null directories whose name does not start with a dot; getInstance lazily
 * creates one shared instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

public class VisibleDirectoryFilter implements FileFilter {

	private static VisibleDirectoryFilter instance = null;
	public static VisibleDirectoryFilter getInstance() {
		if (instance == null) {
			instance = new VisibleDirectoryFilter();
		}
		return instance;
	}

	public boolean accept(File f) {
		if (f == null) {
			return false;
		}
		if (f.isDirectory() == false) {
			return false;
		}
		if (f.getName().startsWith(".")) {
			return false;
		}
		return true;
	}

}
