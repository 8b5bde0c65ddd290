/*
 * Static AWT and ImageIO helpers: turning an `Icon` into an `Image`, reading an image's size,
 * checking that ImageIO can read a file, and writing an image before attaching an ICC profile. The
 * profile is attached by running a command through the application's fallback view, and that step
 * runs only after the image file exists. The remaining methods turn an `Object` argument into a
 * `String`, either by XOR unscrambling or by a plain cast.
 */
package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageWriter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;

public class IconUtil {
	
	/**
	 * An `ImageIcon` returns its own image. Any other icon is painted at its own size into an
	 * image from the default screen configuration, which needs a non-headless environment.
	 */
	public static Image toImage(Icon icon) {
		if(icon instanceof ImageIcon) {
			return ((ImageIcon)icon).getImage();
		}
		else {
			int w = icon.getIconWidth();
			int h = icon.getIconHeight();
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gd.getDefaultConfiguration();
			BufferedImage image = gc.createCompatibleImage(w, h);
			Graphics2D g = image.createGraphics();
			icon.paintIcon(null, g, 0, 0);
			g.dispose();
			return image;
		}
	}
	
	public static Dimension readDimensions(File imageFile) {
		ImageInputStream in = null;
		try {
			in = ImageIO.createImageInputStream(imageFile);
			
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		final Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
		ImageReader reader = null;
		if (readers.hasNext()) {
		    reader = readers.next();
			// Seek-forward-only and ignore-metadata are both set, so only the first image's width
			// and height are read. The pixels are not decoded.
			reader.setInput(in, true, true);
			try {
				int width = reader.getWidth(0);
				int height = reader.getHeight(0);
				in.close();
				return new Dimension(width, height);
			}
			catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			finally {
		    	reader.dispose();
			}
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static boolean isReadableImage(File imgFile) {
		try(ImageInputStream iis = ImageIO.createImageInputStream(imgFile)) {
			// `next()` throws `NoSuchElementException` when no reader matches the file; that is
			// caught below, logged, and turned into false.
			ImageReader reader = ImageIO.getImageReaders(iis).next();
			reader.setInput(iis, true);
			if(reader.canReadRaster()) {
				return true;
			}
		}
		catch(Exception e) {
			AppLogger.warn("Could not read JPG: " + imgFile.getName() + " " + (e.getMessage() != null ? e.getMessage() : ""));
			return false;
		}
		return false;
	}
	
	public static boolean writeWithIccProfile(BufferedImage combinedImage, boolean tiff, File iccProfileFile, File outputFile) throws IOException {
		String extension = tiff ? ConversionException.j("") : Screen.unscramble("");
		
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(extension);
		if (!writers.hasNext()) {
			return false;
		}
		
		while (writers.hasNext()) {
			ImageWriter writer = writers.next();
			
			// For TIFF output, the TwelveMonkeys writer is skipped, so another registered TIFF
			// writer has to be present.
			if(tiff && writer instanceof TIFFImageWriter) {
				continue;
			}
			
			AppLogger.trace("Writing composition with writer: " + writer.getClass().getName());
			
			try (ImageOutputStream out = ImageIO.createImageOutputStream(outputFile)) {
				
				ImageWriteParam param = writer.getDefaultWriteParam();
				IIOMetadata metaData = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(combinedImage), param);
				writer.setOutput(out);
				writer.write(null, new IIOImage(combinedImage, null, metaData), param);
			}
			catch (IOException e) {
				// A writer that fails with `IOException` is disposed and the next one is tried.
				// The `break` after the `try` stops at the first writer that succeeds.
				continue;
			}
			finally {
				writer.dispose();
			}
			break;
		}
		
		if(outputFile.exists()) {
			if(iccProfileFile != null) {
				AppLogger.trace(ConversionException.j(""));
				
				// The command receives the profile path and then the output path. Its output has
				// line breaks normalised and is trimmed, and success is judged only by the prefix
				// it starts with.
				String[] apCmd = new String[]{Screen.unscramble(""), ConversionException.j(""), iccProfileFile.getPath(), outputFile.getPath(), Screen.unscramble("")};
				String exifstampResult = SolvaZoMain.getInstance().getFallbackView().runCommands(apCmd).replace("\r\n", ConversionException.j("")).trim();
				
				if(!exifstampResult.startsWith(Screen.unscramble(""))) {
					AppLogger.warn("Could not attach ICC profile to file: " + exifstampResult);
					return false;
				}
			}
			else {
				// Without a profile, a warning is logged but the method still returns true,
				// because the image itself was written.
				AppLogger.warn(ConversionException.j(""));
			}
			
			return true;
		}
		
		return false;
	}
	
	// Reverses the XOR scrambling of string constants, alternating two keys from the end.
	public static String unscramble(Object value) {
		int seed = 5 << 3 ^ 2;
		String s = (String) value;
		int length = s.length();
		char[] chars = new char[length];
		int oddKey = 4 << 4 ^ (2 ^ 5) << 1;
		int evenKey = (3 ^ 5) << 3 ^ 1;
		// The last character always uses `evenKey`, and the keys alternate moving backward. For
		// example, length 3 uses `evenKey` at indices 2 and 0 and `oddKey` at index 1. An empty
		// string returns empty, and a non-`String` argument throws `ClassCastException`.
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ evenKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ oddKey);
			i--;
		}
		return new String(chars);
	}

	/**
	 * Returns the argument cast to `String` without changing it. This method and the two below
	 * throw `ClassCastException` for a non-`String` argument.
	 */
	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeString(Object s) {
		return (String) s;
	}

	public static String get(Object s) {
		return (String) s;
	}
}
