/*
 * Converts an image's pixel size to its size at 96 dpi. readDimensions gets an ImageIO reader for
 * the stream, decodes the first image, and takes horizontal and vertical dpi from readDpi. readDpi
 * derives each dpi from a per-pixel size in the image metadata. Width and height are then scaled
 * by 96 over that dpi.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ImageDimensions {
	public static final int DEFAULT_DPI = 96;
	private static final AbstractLogger LOG = ProviderRegistry.getProvider(ImageDimensions.class);

	public static int[] readDpi(ImageReader reader) throws IOException {
		// Each axis stays at 96 unless the metadata holds exactly one matching element for that
		// axis.
		int dpiX = 96;
		int dpiY = 96;
		double mmPerInch = 25.4;
		Element tree = (Element)reader.getImageMetadata(0).getAsTree(FastByteArrayOutputStream.j(""));
		// pixel sizes in the metadata are in millimetres
		NodeList list = tree.getElementsByTagName(FileDumper.decode(""));
		if(list != null && list.getLength() == 1) {
			Element type = (Element)list.item(0);
			// The int cast truncates, so a pixel size above 25.4 mm yields 0.
			dpiX = (int)(mmPerInch / Float.parseFloat(type.getAttribute("")));
		}
		list = tree.getElementsByTagName(FastByteArrayOutputStream.j(""));
		if(list != null && list.getLength() == 1) {
			Element type1 = (Element)list.item(0);
			dpiY = (int)(mmPerInch / Float.parseFloat(type1.getAttribute("")));
		}
		return new int[]{dpiX, dpiY};
	}

	public static Dimension readDimensions(InputStream input, int formatCode) {
		Dimension dim = new Dimension();
		// Only format codes 5, 6 and 7 are measured; any other code is logged and leaves a 0 by 0
		// Dimension.
		switch(formatCode) {
		case 5:
		case 6:
		case 7:
			try {
				ImageInputStream iis = ImageIO.createImageInputStream(input);
				Iterator readers = ImageIO.getImageReaders(iis);
				ImageReader reader = (ImageReader)readers.next();
				reader.setInput(iis);
				BufferedImage image = reader.read(0);
				int[] dpi = readDpi(reader);
				// A zero dpi from readDpi would divide by zero below, so it falls back to 96.
				if(dpi[0] == 0) {
					dpi[0] = 96;
				}
				if(dpi[1] == 0) {
					dpi[1] = 96;
				}
				// Example: 600 pixels wide at 192 dpi gives 600 * 96 / 192 = 300.
				dim.width = image.getWidth() * 96 / dpi[0];
				dim.height = image.getHeight() * 96 / dpi[1];
				reader.dispose();
				iis.close();
			} catch (IOException e) {
				LOG.log(AbstractLogger.INFO_LEVEL, e);
			}
			break;
		default:
			LOG.log(AbstractLogger.INFO_LEVEL, FileDumper.decode(""));
		}
		return dim;
	}
}
