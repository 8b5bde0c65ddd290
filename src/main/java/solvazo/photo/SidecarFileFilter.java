/*
 * Accepts image files by extension from the inherited lists. It skips hidden names and
 * directories, and it refuses a basicList file that has a sidecar beside it. In exclusive mode,
 * the first accepted file sets matched and every later call returns false. matched is never reset,
 * so an exclusive filter serves one listing only.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

public class SidecarFileFilter extends MyImageFileFilter implements FileFilter {
  
  /**
   * Image files that have sidecars are never accepted.
   * In exclusive mode only the first matching file is accepted.
   */
  private boolean exclusive = false;


  public boolean accept(File file) {
  	
  	if (exclusive) {
  		if (matched) {
  			return false;
  		}
  	}
  	
  	if (file.getName().startsWith(".")) {
  		return false;
  	}
  	if (file.isDirectory()) {
  		return false;
  	}
  	
  	String ext = FileUtils.getFileExtension(file);
  	if (basicList.contains(ext.toLowerCase())) {
  		if (hasSidecarFile(file)) {
  			return false;
  		}
  		matched = true;
  		return true;
  	}

  	if (allList.contains(ext.toLowerCase())) {
  		matched = true;
  		return true;
  	}
  	
  	return false;
  
  }

	
	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}
	
	private static SidecarFileFilter instance = null;
  public static SidecarFileFilter getInstance() {
    if (instance == null) {
      instance = new SidecarFileFilter();
    }
    return instance;
  }
	
	
  private boolean matched = false;  
	private boolean hasSidecarFile(File imageFile) {
	    
    String basename = FileUtils.getBaseName(imageFile);
    for (int i=0; i<allExtensions.length; i++) {
      // Looks in the same folder for the base name joined with each allExtensions entry as listed;
      // any existing one counts as a sidecar.
      File sidecarFile = new File(imageFile.getParent() + File.separator + basename + "." + allExtensions[i]);
      if (sidecarFile.exists()) {
        return true;
      }
    }
    return false;
  
	}  
  
}
