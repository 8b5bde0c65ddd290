/*
 * Accepts directories modified more than seven days ago whose names start with a fixed prefix. A
 * directory whose name matches the given folder's name, ignoring case, is rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

import unnamed.CompositeImageMaker;

class OldFolderFilter implements FileFilter {
	final File folder;

	public boolean accept(File file) {
		Calendar cal = Calendar.getInstance();

		// Only folders last modified more than a week ago qualify.
		cal.add(Calendar.DAY_OF_YEAR, -7);

		// A directory changed eight days ago passes the age test; one changed six days ago fails
		// it.
		return ((new Date(file.lastModified())).before(cal.getTime()))
				&& (file.isDirectory() && (file.getName().startsWith(CompositeImageMaker
						.decode((Object) "")))) && (!(file.getName().equalsIgnoreCase(folder.getName())));
	}

	OldFolderFilter(SolvaZoMain solvaZoMain, File folder) {
		super();
		this.folder = folder;
	}
}
