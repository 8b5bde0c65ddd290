package solvazo;
import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;

import unnamed.MetadataMap;
import unnamed.ParseFailure;
import unnamed.ResourceLocator;
import unnamed.SplineCurve3;
import unnamed.TextDecoder;
import unnamed.Vector2;
import unnamed.Via;
import unnamed.XmpSidecars;
import unnamed.NumberFormatUtils;
import unnamed.ParameterTable;

public class SolvaZoMain implements ResourceLocator {

    public  static       int                           currentIndex;

    private static BufferedImage cachedImage;

    public static String dngConverterPath;
    private static File      tempDirectory;

    private boolean dirty        = false;
    private static String  folderPath;

    public static final String legacySettingsPath;
    public static Color accentColor;
    public static       File           currentFile;

    private static                SolvaZoMain     instance;
    public static MainWindow mainWindow;
    public static                ResourceBundle      messages     = ResourceBundle.getBundle(PixelizeOp.j(""));
    public static                String              edition;
    public static final String appTitle;
    private void ejectDisk(File mountPoint) {
        BufferedReader reader = null;
        try {

            if (LRTSettings.getInstance().unmountLrtDmgFiles)
                cleanupProcesses();
            String[] params = new String[]{PixelizeOp.j(""), TextDecoder.decode(""), mountPoint.getPath()};
            Process  proc   = Runtime.getRuntime().exec(params);
            proc.waitFor();
            if (proc.exitValue() != 0) {
                AppLogger.warn("" + Arrays.toString(params));
                mainWindow.showError("" + Messages.get(PixelizeOp.j("")), Messages.get(TextDecoder.decode("")) + "" + mountPoint.getPath() + "" + Messages.get(PixelizeOp.j("")));
                return;
            }
            if (dngConverterPath != null) {
                String tempFile = "" + Version.toFolderName(dngConverterPath) + "";
                AppLogger.trace("" + tempFile);
                params = new String[]{PixelizeOp.j(""), tempFile};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + Messages.get(TextDecoder.decode("")), Messages.get(PixelizeOp.j("")) + "" + tempFile + "" + Messages.get(TextDecoder.decode("")), true);
                    return;
                }
                params = new String[]{TextDecoder.decode(""), tempFile};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + Messages.get(PixelizeOp.j("")), Messages.get(TextDecoder.decode("")) + "" + tempFile + "" + Messages.get(PixelizeOp.j("")), true);
                    return;
                }


                String systemEntity = null;
                reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                // Take the first output line that starts with the expected prefix
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(PixelizeOp.j(""))) {
                        systemEntity = line.trim();
                        AppLogger.trace("" + systemEntity);
                        break;
                    }
                }
                AppLogger.trace(TextDecoder.decode(""));

                params = new String[]{PixelizeOp.j(""),
                        tempFile + File.separator + systemEntity};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + Messages.get(TextDecoder.decode("")), Messages.get(PixelizeOp.j("")) + "" + systemEntity + "" + Messages.get(TextDecoder.decode("")), true);
                }

            } else {
                AppLogger.warn(TextDecoder.decode(""));
                mainWindow.showMessage("" + Messages.get(PixelizeOp.j("")), Messages.get(TextDecoder.decode("")) + "" + Messages.get(PixelizeOp.j("")), true);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    AppLogger.error(PixelizeOp.j(""), ex);
                }
            }
        }

    }


    public void refresh() {

    }

    public void processPhoto(PhotoList list, int idx, ArrayList<PreviewPhoto> failedOperations) {
        if (failedOperations != null)
            mainWindow.updateProgress(TextDecoder.decode(""), Messages.get(PixelizeOp.j("")), idx, list.size() - 1);
        PreviewPhoto photo = list.get(idx);
        if (photo.needsRebuild()) {
            File         rawFile      = photo.getTargetFile();
            MetadataMap metadataStore = photo.getMetadataStore();
            if (metadataStore == null) {
                photo.loadMetadata(list);
                metadataStore = photo.getMetadataStore();
            }
            try {

                photo.applyValues(list, getHeaders(), true);
            } catch (Exception ex) {
				try {
					AppLogger.warn("" + ex);
					ex.printStackTrace();
					// Reload the metadata and retry once
					photo.loadMetadata(list);
					metadataStore = photo.getMetadataStore();
					photo.applyValues(list, getHeaders(), true);
				} catch (ParseFailure ex1) {
					AppLogger.error("" + rawFile.getPath(), ex);
					return;
				}
            }
            if (metadataStore == null || !XmpSidecars.writeSidecar(rawFile, metadataStore)) {
                if (failedOperations != null)
                    failedOperations.add(photo);
                AppLogger.warn("" + rawFile.getPath());
            } else {
                photo.setBusy(false);
            }
			final int finalIdx = idx;
			MainWindow.runLater(() -> {
				mainWindow.getTableModel().fireTableCellUpdated(finalIdx, 1);
			});
        }

    }

    public static boolean isDiskSupported() {
        // Only perform detection once
        if (currentIndex == 1)
            return true;
        if (currentIndex == 0)
            return false;
        String readVersion = Via.getVersion();
        if (!readVersion.isEmpty() && !readVersion.startsWith(TextDecoder.decode(""))) {
            AppLogger.trace("" + readVersion);
            if (SolvaZoMain.getInstance().getHelper().isAvailable()) {
                AppLogger.trace(PixelizeOp.j(""));
                currentIndex = 1;
                return true;
            } else {
                AppLogger.trace(TextDecoder.decode(""));
                currentIndex = 0;
                return false;
            }
        } else {
            AppLogger.warn("" + readVersion);
            currentIndex = 0;
            mainWindow.reportUnsupportedDisk(readVersion);
            return false;
        }

    }

    @Override
    public void onReset() {

    }







    public void refreshCurrentFolder() {
        File currentFolder = new File(folderPath + File.separator + "");
        loadSettings(currentFolder, mainWindow.getPhotoList(), false);
    }

    /**
     * Interpolate the values between the keyframes with a spline
     * @param minValue Minimum value of the range
     * @param maxValue Maximum value of the range
     */
    public void interpolateValues(PhotoList registeredPhotos, Vector values, Class valueType, Double minValue, Double maxValue, int keyframeColumn) {
        if (registeredPhotos.size() <= 2)
            return;
        int effectiveColumn = 1;
        if (keyframeColumn > 3)
            effectiveColumn = keyframeColumn;

        int interpol = 0;

        double minReadValue = Double.POSITIVE_INFINITY;
        double maxReadValue = Double.NEGATIVE_INFINITY;

        // Build an input list to the spline equation builder
        List ds = new Vector();
        for (int i = 0; i < registeredPhotos.size(); i++) {
            // Only keyframes and the first and last photo feed the spline
            if (registeredPhotos.get(i).isKeyframe(keyframeColumn) || i == 0 || i == registeredPhotos.size() - 1) {
                interpol++;
                Double keyframeValue = null;
                Object photoValue = values.get(i);
                if (valueType.equals(Double.class)) {
                    keyframeValue = (Double) photoValue;
                }
                if (valueType.equals(Integer.class) && photoValue != null) {
                    keyframeValue = ((Integer) photoValue).doubleValue();
                }
                if (keyframeValue != null) {
                    maxReadValue = maxReadValue < keyframeValue ? keyframeValue : maxReadValue;
                    minReadValue = minReadValue > keyframeValue ? keyframeValue : minReadValue;
                    ds.add(new Vector2(i, keyframeValue.floatValue()));
                }
            }

        }
        SplineCurve3 spline = new SplineCurve3(ds);
        if (keyframeColumn == 0) {
            spline.setTension(0.00f);
        } else {
            spline.setTension((float) (100 - mainWindow.getSmoothnessSlider().getValue()) / 500.f);
        }

        List splinePoints = new Vector();

        splinePoints = spline.generateCurve(registeredPhotos.size() * 2);

        // Now clear the existing setting map and replace it with the interpolated values
        for (int i = 0; i < values.size(); i++) {
            if (registeredPhotos.get(i).isKeyframe(keyframeColumn) || i == 0 || i == values.size() - 1)
                continue;
            values.set(i, null);
        }


        for (int i = 0; i < splinePoints.size(); i++) {
            Vector2 vector2 = (Vector2) splinePoints.get(i);
            double value = vector2.y;
            value = value < minValue ? minValue : value;
            value = value > maxValue ? maxValue : value;
            int photoIndex = (int) vector2.x;
            photoIndex = photoIndex < 0 ? 0 : photoIndex;
            photoIndex = photoIndex >= registeredPhotos.size() ? registeredPhotos.size() - 1 : photoIndex;

            // Make sure that we don't overwrite manually edited values
            if (photoIndex >= 0 && photoIndex < registeredPhotos.size() && values.get(photoIndex) == null) {
                if (valueType.equals(Double.class))
                    values.set(photoIndex, value);
                if (valueType.equals(Integer.class))
                    values.set(photoIndex, (int) NumberFormatUtils.round(value, 0));
            }

            // Between two adjacent keyframes, skip ahead to the last spline point of the next photo
            if (photoIndex < registeredPhotos.size() - 1 && registeredPhotos.get(photoIndex).isKeyframe(keyframeColumn) && registeredPhotos.get(photoIndex + 1).isKeyframe(keyframeColumn)) {
                for (int j = i; j < splinePoints.size(); j++) {
                    int pointIndex = (int) ((Vector2) splinePoints.get(j)).x;
                    if (pointIndex == photoIndex + 1) {
                        i = j;
                    }
                }
            }

        }

        if (valueType.equals(Double.class) || valueType.equals(Integer.class)) {
            // Stabilize the lines for now
            // If the segment between two keyframes is shorter than 4% of the photos, interpolate linearly between them
            int threshold = registeredPhotos.size() * 4 / 100;
            int lastKeyframeIndex = -1;
            for (int i = 0; i < values.size(); i++) {

                // Only keyframes and the first and last photo end a segment
                if (registeredPhotos.get(i).isKeyframe(keyframeColumn) || i == 0 || i == values.size() - 1) {
                    if (lastKeyframeIndex != -1 && (i - lastKeyframeIndex) < threshold) {
                        for (int j = lastKeyframeIndex; j <= i; j++) {
                            double lastKeyframeValue = 0;
                            double nextKeyframeValue = 0;
                            if (valueType.equals(Double.class)) {
                                lastKeyframeValue = (double) values.get(lastKeyframeIndex);
                                nextKeyframeValue = (double) values.get(i);
                            } else if (valueType.equals(Integer.class)) {
                                lastKeyframeValue = (int) values.get(lastKeyframeIndex);
                                nextKeyframeValue = (int) values.get(i);
                            }
                            double delta = nextKeyframeValue - lastKeyframeValue;
                            delta = delta * (j - lastKeyframeIndex) / (i - lastKeyframeIndex);
                            double setValue = lastKeyframeValue + delta;
                            if (valueType.equals(Double.class)) {
                                values.set(j, setValue);
                            }
                            if (valueType.equals(Integer.class)) {
                                values.set(j, (int) NumberFormatUtils.round(setValue, 0));
                            }
                        }
                    }
                    lastKeyframeIndex = i;
                }
            }
        }

        if (valueType.equals(Double.class) || valueType.equals(Integer.class)) {
            // Keep the values flat between two keyframes with equal values

            int lastIndex = 0;
            int nextIndex = registeredPhotos.size() - 1;
            for (int i = 0; i < registeredPhotos.size(); i++) {
                PreviewPhoto photo = registeredPhotos.get(i);
                if (photo.isKeyframe(keyframeColumn)) {
                    lastIndex = i;
                    if (i < registeredPhotos.size() - 1) {
                        for (int j = i + 1; j < registeredPhotos.size(); j++) {
                            if (registeredPhotos.get(j).isKeyframe(keyframeColumn)) {
                                nextIndex = j;
                                break;
                            }
                        }
                        if (values.get(lastIndex).equals(values.get(nextIndex))) {
                            for (int k = lastIndex; k < nextIndex; k++) {
                                if (k == lastIndex)
                                    continue;
                                values.set(k, values.get(lastIndex));
                            }
                        }
                    }
                }
            }

        }
    }




    public static synchronized File getTempDirectory() throws IOException {
        if (tempDirectory == null) {
            // Use the configured temp folder if there is one
            if (LRTSettings.getInstance().tempFolder != null) {
                try {
                    tempDirectory = Files.createTempDirectory(new File(LRTSettings.getInstance().tempFolder).toPath(), TextDecoder.decode("")).toFile();
                } catch (NoSuchFileException ex) {
                    AppLogger.warn(PixelizeOp.j(""));
                    LRTSettings.getInstance().tempFolder = null;
                    initTempDirectory();
                }
            } else {
                initTempDirectory();
            }
            AppLogger.trace("" + tempDirectory.getPath());
        }
        return tempDirectory;
    }



    public void cleanupProcesses() {
        try {
            List<String> listCommand = new ArrayList<>();
            listCommand.add(TextDecoder.decode(""));
            Process listProcess = new ProcessBuilder(listCommand).start();

            List<String> filterCommand = new ArrayList<>();
            filterCommand.add(PixelizeOp.j(""));
            filterCommand.add(TextDecoder.decode(""));
            Process filterProcess = new ProcessBuilder(filterCommand).start();

            new StreamPumpThread(this, listProcess.getInputStream(), filterProcess.getOutputStream()).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(filterProcess.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                AppLogger.trace("" + line);
                List<String> lineCommand = new ArrayList<>();
                lineCommand.add(PixelizeOp.j(""));
                lineCommand.add(TextDecoder.decode(""));
                lineCommand.add("" + line);
                Process lineProcess = new ProcessBuilder(lineCommand).start();
                lineProcess.waitFor();

            }
            reader.close();

            // Wait for the pipeline to terminate
            listProcess.waitFor();
            filterProcess.waitFor();
        } catch (Exception ex) {
            AppLogger.error(PixelizeOp.j(""), ex);
        }
    }

	/**
     * Collects the summaries of all entries of the parameter table
     */
    public Vector getRegisteredItems() {
        Vector keySet = new Vector();
        for (int i = 0; i < ParameterTable.getInstance().count(); i++) {
            keySet.add(ParameterTable.getInstance().getSummary(i));
        }
        return keySet;
    }


    public boolean isModified() {
        return dirty;
    }

    public static BufferedImage loadPlaceholderImage() {
        ImageIO.setUseCache(false);
        if (cachedImage == null) {
            try {
                cachedImage = ImageIO.read(SolvaZoMain.class.getResource(PixelizeOp.j("")));
            } catch (IOException ex) {
				System.out.println("" + ex.getMessage());
				ex.printStackTrace();
            }
        }
        return cachedImage;
    }






    private void logSystemProperties() {
        AppLogger.log(TextDecoder.decode(""));
        Properties properties = System.getProperties();
        Enumeration<?> propertyNames = properties.keys();
        while (propertyNames.hasMoreElements()) {
            String entry = (String) propertyNames.nextElement();
            String value = (String) properties.get(entry);
            if (!entry.equalsIgnoreCase(PixelizeOp.j("")))
                AppLogger.trace(entry + "" + value);
        }
        AppLogger.log(TextDecoder.decode(""));
    }

    public PhotoList getSelectedPhotos() {
        int[]     selectedRows       = mainWindow.getTable().getSelectedRows();
        PhotoList batchImportPhotos = null;
        if (selectedRows.length <= 1) {
            batchImportPhotos = mainWindow.getPhotoList();
        } else {
            batchImportPhotos = new PhotoList(mainWindow.getPhotoList().getMaskVersion());
            for (int i = 0; i < selectedRows.length; i++) {
                PreviewPhoto photo = mainWindow.getPhotoList().get(selectedRows[i]);
                batchImportPhotos.add(photo);
            }
        }
        return batchImportPhotos;
    }

    public static void printSystemProperties() {
        Properties      p   = System.getProperties();
        Iterator<?>     it  = p.entrySet().iterator();
        Map.Entry<?, ?> mem = null;

        // Output Java Properties
        while (it.hasNext()) {
            mem = (Map.Entry<?, ?>) it.next();
            System.out.println(mem.getKey() + "" + mem.getValue());
        }
        System.out.println(PixelizeOp.j(""));

        // Output them again by property name
        Enumeration<?> e  = p.propertyNames();
        String        mem2 = null;
        while (e.hasMoreElements()) {
            mem2 = (String) e.nextElement();
            System.out.println(mem2 + "" + p.getProperty(mem2));
        }
    }



}
