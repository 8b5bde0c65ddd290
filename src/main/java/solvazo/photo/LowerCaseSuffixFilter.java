/*
 * Accepts files whose lower-cased name ends with a decoded suffix, after refusing names with a
 * given prefix; getInstance shares one lazily made instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.StringFormat;

public class LowerCaseSuffixFilter implements FileFilter {
  
  private static LowerCaseSuffixFilter instance = null;
  public static LowerCaseSuffixFilter getInstance() {
    if (instance == null) {
      instance = new LowerCaseSuffixFilter();
    }
    return instance;
  }
  
	@Override
	public boolean accept(File file) {
      if (file.getName().startsWith("")) {
        return false;
      }
      // Directories are not excluded, so a directory whose name passes both tests is accepted.
      return file.getName().toLowerCase().endsWith(StringFormat.decode(""));
	}

}
