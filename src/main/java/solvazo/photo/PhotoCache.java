package solvazo.photo;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;

/**
 * The images of the photos of a sequence kept in memory, by file path.
 */
public class PhotoCache extends LinkedHashMap<String, BufferedImage> {
}
