/*
 * Exports a photo sequence into an output folder as numbered .jpg files, running one task per
 * photo on a shared TaskPool and a second pass for photos that failed the first. exportSequence
 * prepares the destination and sets tempDir before queuing any task, waits for the pool, then
 * retries, aborts or finishes. exportImage handles one photo for a given task and pass: it
 * converts the source into a cache file under tempDir and renders that into the output folder, so
 * it needs tempDir set first. The export overloads pick the photo list and output folder and hand
 * them to a SequenceExportTask on MainWindow.taskRunner. writeJpeg is a standalone writer helper.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JOptionPane;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.photo.PhotoList;
import solvazo.photo.RawConverter;
import solvazo.settings.LRTSettings;

public class ImageExporter {
	/**
	 * Window that supplies the photos, folder paths, dialogs and progress display used by the
	 * export methods.
	 */
	MainWindow controller = null;
	/**
	 * Per-destination temp folder, set by exportSequence before any task is queued; exportImage
	 * builds its cache file names under it, so it is null until a run reaches that step.
	 */
	private String tempDir = null;
	/**
	 * Start of the current exportSequence run, used for the completion time logs; exportImage
	 * times each photo with a local of the same name instead.
	 */
	private long startTime = 0;
    /**
     * Pool that runs the per-photo tasks; it is created once in the constructor, and
     * exportSequence shuts it down after each pass.
     */
    public TaskPool threadPool;
    /**
     * Failure limit: the first pass stops waiting once more than this many photos fail, and a
     * retry pass runs only when fewer than this many failed.
     */
    private final int maxErrors = 10;

    
	/**
	 * Logs the error, then asks a yes/no question; only the yes answer sends command 4 to the
	 * window, while the other button or closing the dialog does nothing more.
	 */
	public void showErrorDialog(){
		
		String errorMsg = StringLookupD.decode("");

		AppLogger.warn(errorMsg+"");
		

		int result = OptionDialogs.showOptionDialogForResult(controller, LocalizedText.get(TextLookup.decode("")),
			LocalizedText.get(StringLookupD.decode("")),
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] {
                    LocalizedText.get("YES"),
                    
                    LocalizedText.get(""),
            }, LocalizedText.get(""));

            if(result==JOptionPane.YES_OPTION) {
                    controller.sendCommand(4);
            }
	}

	
	/**
	 * Exports photo ii of PL into outputFile as a file named from ii + 1 padded to five digits, so
	 * photo 0 gets padNumber(1, 5) + ".jpg". A failure on pass 1 can add ii to failedList for the
	 * retry pass; on other passes the list is left alone. Every return path marks the task done,
	 * and the finally block removes the cache file.
	 */
	final String exportImage(BackgroundTask task, PhotoList PL, int ii, File outputFile, ArrayList<Integer> failedList, int pass) {
		PL.get(ii);
		File inputFile = PL.get(ii).getSourceFile();
		File outFile ;
		outFile = new File(outputFile.getPath()+File.separator+"" + StringUtils.padNumber(ii + 1, 5) + ".jpg");
		// The nanoTime suffix makes the cache name differ between calls for the same source file.
		File cacheFileName = new File(this.tempDir + File.separator + FileUtils.getBaseName(inputFile) + Long.toHexString(System.nanoTime()) + "");

		// Progress counts finished photos as the list size minus the tasks still pending in the
		// pool, e.g. 20 photos with 5 pending shows 15 of 20.
		controller.updateProgress(TextLookup.decode(""), LocalizedText.get(StringLookupD.decode("")) + ": " + outputFile.getName(), PL.size() - threadPool.getPendingCount(), PL.size());

        // Starts at 1, so a cancelled or interrupted task, which skips the converter, is handled
        // as a failed conversion and on pass 1 lands in failedList.
        int status = 1;
        try {
			if (cacheFileName.exists()) {
				cacheFileName.delete();
			}

			// Per-photo timer; it shadows the field of the same name.
			long startTime = System.currentTimeMillis();

            if(!task.isCancelled() && !Thread.currentThread().isInterrupted())
                status = RawConverter.runConverter(cacheFileName, inputFile, false, false, 0, true);

            // A non-zero status, a missing cache file or an interrupt ends the photo here; only
            // status 1 queues it for retry, so other failure codes are just logged.
            if (status != 0 || !cacheFileName.exists() || Thread.currentThread().isInterrupted()) {

                if (status == 1) {
                    // failedList is shared by all tasks of a pass running on the pool, so
                    // additions lock on it because ArrayList is not synchronized.
                    if (failedList != null && pass == 1)
                        synchronized (failedList) { failedList.add(ii); }
                }

                if(task.isCancelled())
                    AppLogger.trace("Develop: " + inputFile.getName() + " took: " + ((System.currentTimeMillis() - startTime) / 1000) + " sec. ERROR");
                else {
                    AppLogger.trace("Develop: " + inputFile.getName() + " took: " + ((System.currentTimeMillis() - startTime) / 1000) + " sec. " + (status == 1 ? StringLookupD.decode("") : TextLookup.decode("")));

                    AppLogger.trace("Could not export file " + inputFile.getName());
                }

				task.setDone(true);
				return StringLookupD.decode("");
			}
			else if(((System.currentTimeMillis() - startTime) / 1000) >= (LRTSettings.getInstance().dngConverterTimeout * 1000) * (LRTSettings.getInstance().fullPreviewTimeoutMultiplier-1)){

				AppLogger.trace("Develop: " + inputFile.getName() + " took: " + ((System.currentTimeMillis() - startTime) / 1000) + " sec. " + (status == 1 ? TextLookup.decode("") : StringLookupD.decode("")));

			}

            // Reached after a successful conversion, including a slow one, which the branch above
            // only logs.
            try {
                // An existing file of the same name is removed first, so the exists check below
                // succeeds only if the renderer wrote a new one.
                if(outFile.exists())
                    outFile.delete();

                // Save the file
                SolvaZoMain.getInstance().getRenderer(ii).renderJpeg(cacheFileName, outFile);

                if(outFile.exists()) {
                    status = 0;
                    task.setDone(true);
                    return TextLookup.decode("");
                }
                // The renderer returned without writing the file; on pass 1 the photo is queued
                // for the retry pass.
                AppLogger.trace("Timeout: Could not create JPG export from " + inputFile.getName() + " retrying later.");

                if (failedList != null && pass == 1)
                    synchronized (failedList) { failedList.add(ii); }

            } catch (ExportException e) {
                // A render exception is printed and returns without adding ii to failedList, so
                // that photo is not retried.
                e.printStackTrace();
				task.setDone(true);
				return TextLookup.decode("");
            }

			task.setDone(true);
			return StringLookupD.decode("");
		} catch (IOException e1) { AppLogger.warn("Error when exporting image " + e1);
            if(failedList != null && pass==1)
                synchronized (failedList) { failedList.add(ii); }
			task.setDone(true);
			return TextLookup.decode("");

        } finally {
			// Runs on every exit, including the early returns, so no cache file from this photo is
			// left in tempDir.
			if (cacheFileName.exists()) {
				cacheFileName.delete();
			}
		}
	}
	
	/**
	 * Starts exporting the current sequence as a background task.
	 */
	public void startExport(ImageSequence seq, File outputDir, String fileName,
          String filetype, int jpegQuality, int tiffCompression, String resamplingAlgorithm) {
        PhotoList photoL = new PhotoList(controller.getPhotos());
		AppLogger.trace("-- Internal export for current sequence with " + controller.getPhotos().size() + " images to: " + outputDir.getPath());
        AppLogger.trace("Output Filename: "+fileName);

            // Hands all export settings unchanged to a SequenceExportTask and runs it on
            // MainWindow.taskRunner.
            BackgroundTask task = new SequenceExportTask(this, StringLookupD.decode(""), LocalizedText.get(TextLookup.decode("")), true,
                    photoL, outputDir, seq, fileName, filetype, jpegQuality, tiffCompression, resamplingAlgorithm);
		MainWindow.taskRunner.execute(task);
	}
	
	/** Exports the window's sequence as numbered JPEG files, when it holds photos. */
	public void export(boolean modified) {
		export(null, controller.getFolderPath(), modified, true);
	}

	public void export(String taskName, String folderPath, boolean modified, boolean ask) {
		// Treats an unmodified sequence as saved and never forces.
		export(taskName, folderPath, modified, ask, !modified, false);
	}

	/**
	 * Does nothing for a null or empty path; modified is not passed on, and the remaining flags
	 * are reordered for the File overload.
	 */
	public void export(String taskName, String folderPath, boolean modified, boolean ask, boolean saved, boolean force) {
		if (folderPath == null || folderPath.isEmpty())
			return;
		export(taskName, new File(folderPath), ask, force, saved);
	}

	/**
	 * Exports the sequence of the given folder in a task of its own: the window's photos when the folder
	 * is the one open there, else the folder's photos with its settings file. Each folder goes into its own
	 * output folder: the one its sequence names, else one chosen for the folder now.
	 */
	public void export(String taskName, File folder, boolean ask, boolean force, boolean saved) {
		if (folder == null || !folder.isDirectory())
			return;
		// The window's list is used only when the path string equals the window's folder exactly
		// and photos are loaded, so the same folder written with a trailing separator is read from
		// disk.
		boolean open = folder.getPath().equals(controller.getFolderPath()) && controller.getPhotos() != null;
		PhotoList photoL = open ? controller.getPhotos() : readSequence(folder);
		if (photoL.size() == 0)
			return;
		// A stored destination is used only when it names an existing directory; otherwise the
		// window chooses one, and a null choice ends the export at the next check.
		String destDirName = photoL.getProperties().getProperty(StringLookupD.decode(""));
		File outputDir = destDirName != null && new File(destDirName).isDirectory() ? new File(destDirName) : controller.chooseOutputFolder(folder);
		// created now, so that the export does not ask again for a folder it finds missing
		if (outputDir == null || !outputDir.isDirectory() && !outputDir.mkdirs())
			return;
		// Both branches export with quality 100, compression 0 and null file type and resampling;
		// the open branch goes through startExport, which builds its own list from the window's
		// photos.
		if (open)
			startExport(controller.controller, outputDir, taskName, null, 100, 0, null);
		else
			MainWindow.taskRunner.execute(new SequenceExportTask(this, StringLookupD.decode(""), LocalizedText.get(TextLookup.decode("")), true,
					photoL, outputDir, controller.controller, taskName, null, 100, 0, null));
	}

	// the photos of a folder that is not open in the window, in order, with the folder's settings
	private PhotoList readSequence(File folder) {
		// listFiles returns null when the folder cannot be read, which is handled like an empty
		// folder.
		File[] files = folder.listFiles(MainWindow.imageFilter);
		PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
		if (files == null || files.length == 0)
			return photos;
		// The mask comes from the first listed file, before any entry is built.
		photos.loadMask(files[0]);
		for (File file : files)
			photos.add(SolvaZoMain.getInstance().buildPhotoEntry(photos, file, null));
		// Settings are applied before sorting; sortByDefault is used only when every photo has a
		// date, otherwise sortEntries.
		SolvaZoMain.loadSettings(folder, photos, true);
		if (photos.allHaveDates())
			photos.sortByDefault();
		else
			photos.sortEntries();
		return photos;
	}

	/**
	 * Writes image to destFile with the first ImageIO writer for the format name and the given
	 * quality, which ImageWriteParam expects in 0 to 1. Returns false after printing an
	 * IOException, true otherwise; the stream is closed and the writer disposed on both paths,
	 * with close errors ignored.
	 */
	public static boolean writeJpeg(BufferedImage image, File destFile, float quality) {
	    // next() throws NoSuchElementException when no writer is registered for the format, before
	    // any file is touched.
	    ImageWriter writer = (ImageWriter) ImageIO.getImageWritersByFormatName(StringLookupD.decode("")).next();
	    ImageWriteParam iwparam = writer.getDefaultWriteParam();
	    // Explicit mode must be set before setCompressionQuality, which otherwise throws
	    // IllegalStateException.
	    iwparam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
	    iwparam.setCompressionQuality(quality);

	    ImageOutputStream ios = null;
	    try {
	       ios = ImageIO.createImageOutputStream(destFile);
	       writer.setOutput(ios);
	       writer.write(null, new IIOImage(image, null, null), iwparam);
	    } catch (IOException e) {
	       e.printStackTrace();
	       return false;
	    } finally {
	       if (ios != null) {
	           try { ios.close(); } catch(Exception ignore) {}
	       }
	       writer.dispose(); // Return any allocated resources to the OS/JVM
	    }
	    return true;
	}

    /**
     * Runs the whole export of PL and returns true when it stopped early, was declined, was
     * interrupted or ended with the error dialog, and false when neither pass reported failures.
     * It clears the destination after confirmation, prepares tempDir, runs pass 1 with one task
     * per photo, then retries the failed photos once if there are fewer than maxErrors.
     */
    final boolean exportSequence(PhotoList PL) {

        // Check sequence output dir
        String destDirName = PL.getProperties().getProperty(StringLookupD.decode(""));

        // A missing, blank or nonexistent destination sends the user to chooseOutputFolder; only a
        // null result cancels, and the folder is then read again from the sequence properties
        // rather than taken from the return value.
        if (destDirName == null || destDirName.trim().isEmpty() || !new File(destDirName).exists()) {
            // Set default output folder
            if (controller.chooseOutputFolder(new File(controller.getSequenceFolder())) == null)
                return true;
            destDirName = PL.getProperties().getProperty(TextLookup.decode(""));
        }

		// Check destination dir
		if(destDirName.trim().isEmpty()) return true;

        File destDir = new File(destDirName);

		// An existing destination is deleted entirely, after a confirmation listing its visible
		// files when there are any; a folder with no visible files is deleted without asking.
		if (destDir.exists()) {

            // Check for files in export folder
            final File[] foundItems = destDir.listFiles(new VisibleFileFilter(controller));
            if(foundItems.length > 0) {

                java.lang.StringBuilder listFound = controller.buildFileList(foundItems);

                final String msg = LocalizedText.get(StringLookupD.decode("")) + "<br><br>" +
                        "<b style=\"font-size:110%;color:#14A9FF;\">" + destDir.getPath() + "" +
                        listFound.toString() + "<br><br>" +
                        "<b style=\"font-size:110%;color:#d6a000;\">" + LocalizedText.get(TextLookup.decode("")) + "";
                int result = OptionDialogs.showOptionDialogForResult(controller, msg, LocalizedText.get(StringLookupD.decode("")),
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                        new String[]{
                                LocalizedText.get("YES"),
                                LocalizedText.get("")
                        }, LocalizedText.get(""));

                // Any answer but yes, including closing the dialog, cancels before anything is
                // deleted.
                if (result != JOptionPane.YES_OPTION) {
                    return true;
                }
            }

            // A failed delete is only logged, and the export continues into whatever is left of
            // the folder.
            if(!FileUtils.deleteDirectory(destDir))
				AppLogger.warn("Could not clear output folder: " + destDir.getPath());
		}
		if (!destDir.exists()) {
			// mkdir creates only the last level, so the destination's parent must already exist.
			if(!destDir.mkdir()){
				AppLogger.trace("Could not create output folder: " + destDir.getPath());
				return true;
			}
		}

		// The temp folder name is a hash of the destination path, so exports to the same
		// destination use the same temp folder name.
		String tempID = StringUtils.hashString(destDirName);
		try{
				tempDir = SolvaZoMain.getTempDirectory().getPath() + File.separator + tempID;
		}
		catch(IOException e){
			AppLogger.warn(TextLookup.decode(""));
			e.printStackTrace();	
			// Fallback when the system temp directory cannot be obtained: the temp folder goes
			// inside the destination instead.
			tempDir = destDirName + File.separator + "" + File.separator + tempID;
			AppLogger.warn("Creating temp file in sequence dir " + tempDir);
		}
		final File tempDirFile = new File(tempDir);
		if (!tempDirFile.exists()) {
		    if (!tempDirFile.mkdir()) {
		        AppLogger.warn("Cannot create temp dir: " + tempDirFile.getPath());
                return true;
            }
			AppLogger.trace("Created temp dir: " + tempDirFile.getPath());
		}

        ArrayList<Integer> failed = new ArrayList<>();

        startTime = System.currentTimeMillis();

        // Launch export pass 1
		for (int ii = 0; ii < PL.size(); ii++) {
            // Create task
            int stepIdx = ii;
            BackgroundTask task = new FirstPassExportTask(this, StringLookupD.decode(""), LocalizedText.get(TextLookup.decode("")) + ": " + destDir.getName(), true,
                    PL, stepIdx, destDir, failed);

            // An interrupt while queuing returns at once, without shutting the pool down or
            // deleting the temp folder.
            if (Thread.currentThread().isInterrupted()) {
                System.out.println(StringLookupD.decode(""));
                return true;
            }

            threadPool.submit(task, ii);

        }

        // The pool is unpaused only after every task of the pass is queued.
        threadPool.setPaused(false);

        // Wait for threadPool to finish
        boolean terminated = false;
        // Polls every 500 ms; besides the pool going idle, more than maxErrors failures also ends
        // the wait, so the 11th failure stops waiting for the rest.
        while (threadPool.isBusy() && failed.size()<=maxErrors) {
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    threadPool.shutdown(true);
                    terminated = true;
                    break;
                }
            }
        }

        threadPool.shutdown(true);
        if(!terminated) {

            if (failed.size() == 0) {

                AppLogger.trace("Export completed in: " + NumberFormatUtils.formatMillis((System.currentTimeMillis() - startTime)));

            } else {
                // Run another only export pass
                if (failed.size() < maxErrors) {

                    BackgroundTask task;
                    ArrayList<Integer> failed2 = new ArrayList<>();

                    AppLogger.info("There have been " + failed.size() + " errors while exporting, trying again...");

                    // Each retry task gets the failed photo index, while submit gets its position
                    // in the failed list, e.g. failures [3, 7] submit photo 7 with 1.
                    for (int ii = 0; ii < failed.size(); ii++) {

                        int stepIdx = failed.get(ii);

                        task = new ExportTask(this, TextLookup.decode(""), LocalizedText.get(StringLookupD.decode("")) + ": " + destDir.getName(), true,
                                PL, stepIdx, destDir, failed2);


                        if (Thread.currentThread().isInterrupted()) {
                            System.out.println(TextLookup.decode(""));
                            return true;
                        }

                        threadPool.submit(task, ii);

                    }

                    threadPool.setPaused(false);

                    // Wait for threadPool to finish 2
                    terminated = false;
                    // This wait has no failure limit; it runs until the pool is idle or the thread
                    // is interrupted.
                    while (threadPool.isBusy()) {
                        {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                threadPool.shutdown(true);
                                terminated = true;
                                break;
                            }
                        }
                    }

                    threadPool.shutdown(true);
                    if (!terminated) {
                        // Any failure in the retry pass shows the error dialog and reports the run
                        // as terminated.
                        if (failed2.size() > 0) {
                            showErrorDialog();
                            terminated = true;
                        } else {

                            AppLogger.trace("Export completed in: " + NumberFormatUtils.formatMillis((System.currentTimeMillis() - startTime)));

                        }
                    }

                } else {
                    // Too many first-pass failures skip the retry pass entirely.
                    AppLogger.info("More than " + maxErrors + " (" + failed.size() + ") errors. Aborting.");
                    System.out.println(Arrays.toString(failed.toArray()));
                    showErrorDialog();
                    terminated = true;
                }
            }
        }
        else{
            AppLogger.trace(StringLookupD.decode(""));
        }

        // Clears the progress display on every path that reaches the end, including interrupts and
        // aborts.
        controller.updateProgress(TextLookup.decode(""), "", 0, 0);

        AppLogger.trace("Deleting temp dir: "+tempDirFile);
        FileUtils.deleteContents(tempDirFile);
        return terminated;
	}
	
	public ImageExporter(MainWindow controller) {
		super();
		this.controller = controller;
        // Initialize thread pool
        SolvaZoMain.getInstance();
        // Both branches of the condition read the same setting, so the pool size is
        // numberOfThreadsExport either way.
        threadPool = new TaskPool(TextLookup.decode(""), SolvaZoMain.isPlatformMatch2() ? LRTSettings.getInstance().numberOfThreadsExport : LRTSettings.getInstance().numberOfThreadsExport);
    }

    // Decodes a string by XOR-ing its characters, from the end, alternately with two keys
    public static String decode(Object encoded) {
        int i = (3 ^ 5) << 4 ^ 1;

        String str = (String)encoded;
        int length = str.length();
        char[] chars = new char[length];
        int oddKey = (3 ^ 5) << 4 ^ 1;
        int index = length - 1;
        int evenKey = ((4 << 3) ^ (2 ^ 5));
        // The last character takes evenKey and the one before it oddKey, alternating toward the
        // start, so the key depends on distance from the end; an empty string returns empty, and a
        // null or non-String argument throws.
        while (index >= 0){
            chars[index] = (char)(str.charAt(index) ^ evenKey);
            index--;
            if (index < 0){
                break;
            }
            chars[index] = (char)(str.charAt(index) ^ oddKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * Returns the argument cast to String unchanged; null passes through and any other type throws
     * ClassCastException.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String getString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }
}
