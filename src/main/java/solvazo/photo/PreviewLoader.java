/*
 * Background task that finds one preview image for a folder and stores it in the main window's
 * preview cache under the folder's path. An exclusive SidecarFileFilter picks the first eligible
 * file. That file's preview is then loaded or rendered. The image passed at construction serves as
 * the fallback, and the owning panel is repainted when the task ends.
 */
package solvazo.photo;

import java.awt.image.BufferedImage;
import java.io.File;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.IntersectionResult;

class PreviewLoader extends BackgroundTask<String, Void> {
	
		final PreviewPanel owner;
		final BufferedImage image;
		final File file;
		
		PreviewLoader(PreviewPanel previewPanel, String initialTaskTitle, String initialTaskDescription, boolean indeterminate, File dir, BufferedImage newImage) {
			super(initialTaskTitle,initialTaskDescription,indeterminate);
			owner = previewPanel;
			file = dir;
			image = newImage;
		}
		

	  protected String doInBackground() {
	  	
	  	// A new filter is needed because an exclusive filter stops accepting after its first match
	  	// and never resets.
	  	SidecarFileFilter ver = new SidecarFileFilter();
	  	ver.setExclusive(true);
	  	File[] ffiles = file.listFiles(ver);
	  	// With no eligible file, or when listFiles returns null, the fallback image is cached.
	  	if (ffiles == null || ffiles.length <= 0) {
	  		SolvaZoMain.mainWindow.previewCache.put(file.getPath(), image);
	  		return IntersectionResult.decode("");
	  	}
	  	
	  	try {
	  	
	  		Integer accelerationPriority = null;
	  		PreviewPhoto tmp = SolvaZoMain.getInstance().buildPhotoEntry(null, ffiles[0], null);
		  	BufferedImage newImage = tmp.loadPreviewImage(ffiles[0]);
		  	if (newImage == null) {
		  		// Renders at the configured preview width and two thirds of it in height, e.g. 300
		  		// wide gives 200 high.
		  		tmp.loadPreviewAt(SolvaZoMain.mainWindow.getPhotoList(),LRTSettings.getInstance().previewWidth,(int) (LRTSettings.getInstance().previewWidth/1.5f),false,0);
		  		newImage = tmp.decodePreview();
		  	}
		  	
		  	accelerationPriority = (Integer)tmp.getValue(PreviewPhoto.ACCELERATION_PRIORITY);

		  	if (newImage != null) {
		  		int oldValue = 1;
		  		if (accelerationPriority != null) {
		  			oldValue = accelerationPriority;
		  		}
		  		// A stored priority of 50 gives 0.5, and none gives 1/100 = 0.01.
		  		// Image.setAccelerationPriority rejects values outside 0 to 1, so a value above
		  		// 100 throws into the catch.
		  		newImage.setAccelerationPriority(oldValue / 100f);
		  		SolvaZoMain.mainWindow.previewCache.put(file.getPath(), newImage);
		  	}
		  	else {
		  		SolvaZoMain.mainWindow.previewCache.put(file.getPath(), image);
		  		AppLogger.warn("Couldn't load preview for "+file.getPath());
		  	}
		  	
		  	// If this throws, the catch replaces the cached preview with the fallback image.
		  	tmp.clearPreviewBytes();
	  	
	  	}
	  	catch (Exception e) {
	  		SolvaZoMain.mainWindow.previewCache.put(file.getPath(), image);
	  		AppLogger.error("Couldn't load preview for "+file.getPath(), e);
	  	}
	  	
	  	return IntersectionResult.decode("");
	  	
	  }


	  protected void done() {
	  	owner.repaint();
	  }
		
	}
