/*
 * Accepts image files by name. Directories and names with a rejected prefix are refused first. The
 * lower-cased name is then tried against a series of suffixes, and the first match accepts;
 * getInstance lazily creates one shared instance.
 */
package solvazo.photo;

import unnamed.ImageFilterException;

import java.io.File;
import java.io.FileFilter;

public class ImageExtensionFilter implements FileFilter {
	
	private static ImageExtensionFilter instance = null;
	public static ImageExtensionFilter getInstance() {
		if (instance == null) {
			instance = new ImageExtensionFilter();
		}
		return instance;
	}

  public boolean accept(File file) {
    if (file.getName().startsWith("")) {
      return false;
    }
    if (file.isDirectory()) {
      return false;
    }
    if (file.getName().toLowerCase().endsWith("")) {
      return true;
    }
    if (file.getName().toLowerCase().endsWith(ImageFilterException.j(""))) {
      return true;
    }
    if (file.getName().toLowerCase().endsWith("")) {
      return true;
    }
    if (file.getName().toLowerCase().endsWith(com.drew.metadata.AuX.j((Object) ""))) {
      return true;
    }
    if (file.getName().toLowerCase().endsWith(ImageFilterException.j(""))) {
      return true;
    }
    // This last test checks a prefix of the name as written, not lower-cased, so it is
    // case-sensitive, unlike the suffix tests above.
    if (file.getName().startsWith(com.drew.metadata.AuX.j((Object) ""))) {
      return true;
    }
    return false;

  }

}
