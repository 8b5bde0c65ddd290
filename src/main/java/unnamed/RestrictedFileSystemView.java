/*
 * File system view for Swing file choosers. When folder restriction is on in the settings and the
 * restricted list is non-empty, it offers only those listed folders that exist as roots. Otherwise
 * it falls back to the default roots.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import solvazo.settings.LRTSettings;

public class RestrictedFileSystemView extends FileSystemView{

	private static RestrictedFileSystemView instance=null;
	
	@Override
	public File createNewFolder(File containingDir) throws IOException {
		// Returns the given folder without creating anything.
		return containingDir;
	}
    @Override
	public File[] getRoots() {
    	ArrayList<String> rfolders=LRTSettings.getInstance().restrictedFolders;
    	if (LRTSettings.getInstance().restrictFoldersOn && rfolders!=null && rfolders.size()>0) {
    		List<File> rootsL=new ArrayList<File>(rfolders.size());
    		for(String folder:rfolders){
    			File folderf=new File(folder);
    			// Listed folders that do not exist are skipped, so the roots can be empty.
    			if(folderf.exists())rootsL.add(folderf);
    		}
	        File[] fileArray = new File[rootsL.size()];
	        return rootsL.toArray(fileArray);
    	}
		return super.getRoots();
	}
    
    public static RestrictedFileSystemView getInstance(){
    	if(instance==null){
    		instance=new RestrictedFileSystemView();
    	}
    	return instance;
    } 	
}
