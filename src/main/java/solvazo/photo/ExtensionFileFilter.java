/*
 * Rejects directories and names starting with a given prefix, then accepts a file only when its
 * name ends with a decoded suffix; getInstance lazily creates one shared instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.StringCodec;

public class ExtensionFileFilter extends MyImageFileFilter implements FileFilter {
	

  private static ExtensionFileFilter instance = null;
  public static ExtensionFileFilter getInstance() {
    if (instance == null) {
    	instance = new ExtensionFileFilter();
    }
    return instance;
  }

    public boolean accept(File f) {
      if (f.getName().startsWith("")) {
        return false;
      }
      if (f.isDirectory()) {
        return false;
      }
      return f.getName().endsWith(StringCodec.decode(""));
    }

}
