/*
 * Builds one image from many by laying stripes of successive source images over a base image, then
 * saves the result. renderComposite sorts the inputs and picks an evenly spaced file for each
 * stripe. The first loaded image becomes the canvas, and each later image is drawn from its stripe
 * offset to the far edge, with its leading edge faded. compose renders at getSize, optionally
 * picks an unused file name, and writes through IconUtil with an ICC profile. Size, percents and
 * result file must be set before compose.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.color.ICC_Profile;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

public class CompositeImageMaker {
	
	private File outputFile = null;
	/**
	 * Target written by compose; when overwrite is off, compose may replace it with a numbered
	 * variant.
	 */
	private File resultFile = null;
	private File sourceFiles[] = null;
	private Dimension size = null;
	private int stripeCount = 0;
	private int stepSize = 0;
	private int startOffset = 0;
	private int endOffset = 0;
	/**
	 * Width of the fade as a percent of stepSize; values of 0 or 1 give hard edges.
	 */
	private int transitionPercent = 0;
	/**
	 * Together with endPercent, marks where the stripe band starts and ends, as percents of width
	 * or height. At width 1000, startPercent 10 and endPercent 90 give startOffset 100 and
	 * endOffset 100.
	 */
	private int startPercent;
	private int endPercent;
	private int extraOffset = 0;
	
	private int intervalIndex = 0;
	private boolean overwrite = false;
	/**
	 * Only the exact string "horizontal" selects horizontal stripes; any other value stacks them
	 * vertically.
	 */
	private String direction = "horizontal";
	private boolean invert = false;
	private ICC_Profile iccProfile = null;
	
	/**
	 * Supplies the preview progress bar and, through isRunning, the cancel signal for previews.
	 */
	private CompositionDialog progressView = null;
	/**
	 * Receives progress for every render and provides the profile file used for non-JPEG output.
	 */
	private MainWindow progressReporter = SolvaZoMain.mainWindow;
	
	private ImageUtils imageLoader = new ImageUtils();

	/**
	 * Copies overwrite, direction, invert, transition and stripe count from the current
	 * LRTSettings; size, percents and result file stay unset.
	 */
	public CompositeImageMaker(CompositionDialog progressView) {
		this.progressView = progressView;
		this.overwrite = LRTSettings.getInstance().compositionOverwrite;
		this.direction = LRTSettings.getInstance().compositionDirection;
		this.invert = LRTSettings.getInstance().compositionInvert;
		this.transitionPercent = LRTSettings.getInstance().compositionTransition;
		this.stripeCount = LRTSettings.getInstance().compositionStripes;
	}

	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	public int getEndOffset() {
		return endOffset;
	}

	public void setInvert(boolean invert) {
		this.invert = invert;
	}

	/**
	 * Returns the written file, or null after logging when rendering yields nothing, the write
	 * fails, or anything is thrown, including for a null size.
	 */
	public File compose(File[] inputFiles) {
		BufferedImage composite = null;
		try {	
			composite = renderComposite(inputFiles, false, this.getSize().width, this.getSize().height);
		
			if (composite==null) {
				AppLogger.trace(StringCipher.decode((Object) ""));
				return null;
			}	
			if (!overwrite) {
				int n = 1;
				File outputFile = this.getResultFile();
				String base = FileUtils.getBaseName(outputFile);
				if (base.substring(base.length()-4).matches(TextCipher.decode("")))
					base = base.substring(0, base.length()-4);

				// The local outputFile holds the result file as it was before this loop. Each
				// candidate is therefore rebuilt from the original base name with the next n,
				// rather than extending the previous candidate.
				while (this.getResultFile().exists()) { // make filename unique
					this.setResultFile(new File(outputFile.getParent()+File.separator+FileUtils.getBaseName(outputFile)+""+String.format(StringCipher.decode((Object) ""), n)+""+FileUtils.getFileExtension(outputFile)));
					n++;
				}
			}	
			boolean isJpg = FileUtils.getFileExtension(this.getResultFile()).toLowerCase().startsWith(TextCipher.decode(""));
			try {
				AppLogger.trace("Writing composite in "+composite.getWidth() +""+composite.getHeight());
				File iccFile = null;

				if (this.getIccProfile()!=null) {
					iccFile = new File(SolvaZoMain.getTempDirectory2() + File.separator+"");
					if (iccFile.exists())
						iccFile.delete();
				
					try {
						FileOutputStream fos = new FileOutputStream(iccFile);
						fos.write(this.getIccProfile().getData());
						fos.close();
						AppLogger.trace("Extracted icc from source to "+iccFile.getPath());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// JPEG output embeds the profile extracted above, which is null when no profile
				// was set; other formats use the main window's preview profile file. A false
				// return aborts with null.
				if (!IconUtil.writeWithIccProfile(composite, isJpg, isJpg ? iccFile : progressReporter.previewProfileFile, this.getResultFile())) {
					AppLogger.warn(StringCipher.decode((Object) ""));
					return null;
				}
				AppLogger.log("Created composite: "+this.getResultFile().getPath());
			} catch (IOException e) {
				AppLogger.error(TextCipher.decode(""), e);						
				return null;
			}	
			return this.getResultFile();
		} 
		catch (Throwable e) {
			AppLogger.error(StringCipher.decode((Object) ""), e);				
			return null;
		}
	}

	/**
	 * Each character is XORed with 125 or 24 depending on its distance from the end, so its key
	 * depends on the string's length. Running the output through again restores the input.
	 */
	public static String decode(Object encoded) {
		// walks from the last character down, alternating two XOR keys
		final int LAST_KEY = 125;
		final int NEXT_KEY = 24;
		String text = (String) encoded;
		char[] chars = new char[text.length()];

		int i = text.length() - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ LAST_KEY);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (text.charAt(i) ^ NEXT_KEY);
			i--;
		}
		return new String(chars);
	}

	public void setResultFile(File resultFile) {
		this.resultFile = resultFile;
	}

	public boolean isInvert() {
		return invert;
	}

	public Dimension getSize() {
		return size;
	}

	/**
	 * Returns null for null or empty input, a zero dimension, a null base image from the loader,
	 * an interrupt, or a cancelled preview. inputFiles is sorted in place, so the caller's array
	 * is reordered.
	 */
	public BufferedImage renderComposite(File inputFiles[], boolean preview, int size_w, int size_h) {

		if (inputFiles == null || inputFiles.length == 0)
			return null;
		File parentDir = inputFiles[0].getParentFile();
		if (this.invert)
			Arrays.sort(inputFiles, Collections.reverseOrder());
		else	
			Arrays.sort(inputFiles);
		
		
		BufferedImage composite = null;
		BufferedImage image = null;
		Graphics2D imageGraphic = null;

		if (size_h == 0 || size_w == 0)
			return null;

		progressView.updatePreview();
		
		if (!preview)
			progressReporter.showProgress(TextCipher.decode(""), LocalizedText.get(StringCipher.decode((Object) ""))+""+parentDir.getName(), 0, this.getStripeCount());
		
		for(int i=0; i < this.getStripeCount(); i++) {
			
			// An interrupt discards the partial composite, so the method returns null.
			if (Thread.currentThread().isInterrupted()) {
				composite = null;
				break;
			}
			if (preview) {
				final	int n = i;
				MainWindow.invokeLater(() -> {
					progressView.getProgressPanel().setVisible(true);
					progressView.getProgressBar().setMaximum(this.getStripeCount());
					progressView.getProgressBar().setValue(n+1);
				});
				progressReporter.setProgress((int)n+1, this.getStripeCount());
			}	
			else {
				progressReporter.showProgress(TextCipher.decode(""), LocalizedText.get(StringCipher.decode((Object) ""))+""+parentDir.getName(), i+1, this.getStripeCount());
			}	
			// Spreads the picks evenly: 10 files and 4 stripes give a spacing of 10 / 3 = 3, so
			// files 0, 3, 6 and 9. With 3 files the pick for stripe 3 is clamped to file 2. With
			// one stripe only the first file is used.
			int fileIndex = 0;
			if (this.getStripeCount() > 1)
				fileIndex = (inputFiles.length / (this.getStripeCount() - 1)) * i;

			if (fileIndex >= inputFiles.length - 1)
				fileIndex = inputFiles.length - 1;
			
			File sourceFile = inputFiles[fileIndex];

			try {
				// The first loaded image becomes the canvas. image is still null afterwards, so
				// that iteration skips the drawing, and stripe 0 is the whole base image.
				if (composite==null) {
					composite = imageLoader.readScaled(sourceFile, size_w, size_h, !preview);
					if (composite == null) {
						return null;
					}
					if (composite.getWidth() != size_w || composite.getHeight() != size_h) {
						composite = PreviewPhoto.scaleImageWithMode(composite, size_w, size_h, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
					}
					
					// holds   the composite image, which will be saved/returned.
					imageGraphic = composite.createGraphics(); // we keep this for further stitching
				}
				else {	
					// read source file
					image = imageLoader.readScaled(sourceFile, size_w, size_h, !preview);
					image = copyImage(image); // ARGB copy, so the transition can change its alpha
					if (image!=null && (image.getWidth() != size_w || image.getHeight() != size_h)) {
						image = PreviewPhoto.scaleImageWithMode(image, size_w, size_h, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
					}
				}
			} 
			catch (IOException e) {
				AppLogger.error("Could not load image: "+sourceFile.getPath(), e);
			}

			if (image==null)
				continue;

			boolean hor = this.getDirection().equals("horizontal") ? true : false;
			
			// Continuing the width-1000 example with 4 stripes: stepSize is (1000 - 100 - 100) / 4
			// = 200, so stripes 1 to 3 start at 300, 500 and 700.
			startOffset = hor ? size_w * this.getStartPercent() / 100 : size_h * this.getStartPercent() / 100;
			endOffset = hor ? size_w - size_w * this.getEndPercent() / 100 : size_h - size_h * this.getEndPercent() / 100; 
			
			stepSize = ((hor ? size_w : size_h) - startOffset - endOffset) / this.getStripeCount();
			int offset = (int)(i * stepSize + startOffset);
			
			BufferedImage subImage;
			// The subimage shares pixels with image and reaches from offset to the far edge, so
			// later stripes cover the tail of earlier ones.
			if (hor)
				subImage = image.getSubimage(offset, 0, size_w - offset, size_h);
			else
				subImage = image.getSubimage(0, offset, size_w, size_h - offset);
			
			// fade the stripe's leading edge in from transparent to opaque
			if (stepSize > 1 && this.getTransitionPercent() > 1) {

				Graphics2D g2d = subImage.createGraphics();
			
				float[] dist = {0.0f, 1.0f};
				Color[] colors = { new Color(0, 0, 0, 0), new Color(0, 0, 0, 255) };
			
				// The gradient runs over stepSize * transitionPercent / 100 pixels from the
				// subimage's edge, for example 50 pixels at stepSize 200 and 25 percent. Past its
				// end the last colour continues, so the rest stays opaque.
				LinearGradientPaint p = hor ?
						new LinearGradientPaint(0.0f, 0.0f, (int)((float) stepSize * (float) this.getTransitionPercent() / (float) 100), 0.0f, dist, colors)
						:
							new LinearGradientPaint(0.0f, 0.0f, 0.0f, (int)((float) stepSize * (float) this.getTransitionPercent() / (float) 100), dist, colors)
						;
				g2d.setPaint(p);
				// DstIn keeps the image's colour and multiplies its alpha by the paint's alpha, so
				// only transparency changes.
				g2d.setComposite(AlphaComposite.DstIn);
				Rectangle2D rect = new Rectangle2D.Float(0, 0, composite.getWidth(), composite.getHeight());
				g2d.fill(rect);
			
				g2d.dispose();
			}
				
			// SrcOver lets the faded edge show the stripes already on the canvas.
			imageGraphic.setComposite(AlphaComposite.SrcOver);
			if (hor)
				imageGraphic.drawImage(subImage, offset, 0, new Color(0, 0, 0, 0), null);
			else
				imageGraphic.drawImage(subImage, 0, offset, new Color(0, 0, 0, 0), null);
			

			if (!preview) {
				if (!Thread.currentThread().isInterrupted() && i == this.getStripeCount() - 1) {
				}
			}
			else {
				// A preview hides its progress display after the last stripe or on cancel; a
				// cancel also discards the composite.
				if (i == this.getStripeCount() - 1 || !progressView.isRunning()) {
					MainWindow.invokeLater(() -> {
						progressView.getProgressBar().setMaximum(0);
						progressView.getProgressBar().setValue(0);
						progressView.getProgressPanel().setVisible(false);
					});
					progressReporter.setProgress(0, 0);
					if (!progressView.isRunning()) {
						composite = null;
						break;
					}
				}
			}
		}	
		if (imageGraphic != null)
			imageGraphic.dispose();
		return composite;
	}
	
	public File[] getSourceFiles() {
		return sourceFiles;
	}

	public void setIntervalIndex(int intervalIndex) {
		this.intervalIndex = intervalIndex;
	}

	public void setSourceFiles(File[] inputFiles) {
		this.sourceFiles = inputFiles;
	}

	public int getEndPercent() {
		return endPercent;
	}

	public void setStepSize(int stepSize) {
		this.stepSize = stepSize;
	}
	
	/**
	 * A null source passes through; otherwise the copy has the source's size and is TYPE_INT_ARGB.
	 */
	private static BufferedImage copyImage(BufferedImage source){
	    if (source != null) {
	    	BufferedImage b = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
	    	Graphics2D g = b.createGraphics();
	    	g.drawImage(source, 0, 0, null);
	    	g.dispose();
	    	return b;
	    }
	    return source;
	}

	public int getExtraOffset() {
		return extraOffset;
	}

	public void setExtraOffset(int extraOffset) {
		this.extraOffset = extraOffset;
	}

	public int getStripeCount() {
		return stripeCount;
	}

	public int getIntervalIndex() {
		return intervalIndex;
	}
	
 	public ICC_Profile getIccProfile() {
		return iccProfile;
	}

	public void setTransitionPercent(int transitionPercent) {
		this.transitionPercent = transitionPercent;
	}

	public int getTransitionPercent() {
		return transitionPercent;
	}
	
	public CompositeImageMaker(CompositeImageMaker source) {
		this.progressView = source.progressView;
		this.outputFile = source.outputFile;
		this.resultFile = source.resultFile;
		this.size = source.size;
		this.stripeCount = source.stripeCount;
		this.stepSize = source.stepSize;
		this.startOffset = source.startOffset;
		this.endOffset = source.endOffset;
		this.transitionPercent = source.transitionPercent;
		this.extraOffset = source.extraOffset;
		this.intervalIndex = source.intervalIndex;
		this.startPercent = source.startPercent;
		this.endPercent = source.endPercent;
		this.overwrite = source.overwrite;
		this.direction = source.direction;
		this.invert = source.invert;
		
		// Uses new File objects in a new array, so when renderComposite sorts this copy's sources,
		// the original array keeps its order.
		if (source.sourceFiles != null) {
			sourceFiles = new File[source.sourceFiles.length];
			for (int i =0; i < source.sourceFiles.length; i++) {
				this.sourceFiles[i] = new File(source.sourceFiles[i].getPath());
			}
		}
		else 
			this.sourceFiles = null;

	}

	/**
	 * Needs setSourceFiles and setSize first; without sources, compose logs and returns null.
	 */
	public File composeFromSources() {
		return compose(this.getSourceFiles());
	}
	
	public  void setEndPercent(int endPercent) {
		this.endPercent = endPercent;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}

	public String getDirection() {
		return direction;
	}

	public void setStartOffset(int offset) {
		this.startOffset = offset;
	}

	public int getStartPercent() {
		return startPercent;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public File getOutputFile() {
		return outputFile;
	}

	public void setIccProfile(ICC_Profile iccProfile) {
		this.iccProfile = iccProfile;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setSize(Dimension size) {
		this.size = size;
	}

	public void setStripeCount(int stripeCount) {
		this.stripeCount = stripeCount;
	}

	public File getResultFile() {
		return resultFile;
	}
	
	public void setStartPercent(int startPercent) {
		this.startPercent = startPercent;
	}


	public int getStepSize() {
		return stepSize;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

  

	public static String decryptString(Object s) {
		return (String) s;
	}
}
