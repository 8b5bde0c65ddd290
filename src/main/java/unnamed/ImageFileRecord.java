/*
 * Holds an image together with its file and a long timestamp. The fields are public and also have
 * getters and setters. The constructor accepts a TimelapseRenderer but does not store it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

public class ImageFileRecord {

	public BufferedImage image;
	public File file;
	public long timestamp;	
	
	/**
	 * @param timestamp The timestamp to set.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public BufferedImage getImage() {
		return image;
	}

	public File getFile() {
		return file;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public ImageFileRecord(final TimelapseRenderer renderer, final BufferedImage image, final File file, final long timestamp) {

		this.image = image;
		this.file = file;
		this.timestamp = timestamp;
	}

	public void setFile(final File file) {
		this.file = file;
	}

	public void setImage(final BufferedImage transImage) {
		image = transImage;
	}	
}
