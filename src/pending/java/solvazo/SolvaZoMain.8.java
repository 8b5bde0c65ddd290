package solvazo;

import unnamed.PixelizeOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.ControlPanel;
import unnamed.DeflickerPanel;
import unnamed.DeflickerPanel2;
import unnamed.Fingerprint;
import unnamed.FileUtils;
import unnamed.IconUtil;
import unnamed.MainDialog;
import unnamed.MetadataCodec;
import unnamed.MetadataMap;
import unnamed.NumberFormatUtils;
import unnamed.ResourceLocator;
import unnamed.RowStore;
import unnamed.StreamUtils;
import unnamed.XmpSidecars;

public class SolvaZoMain  implements ResourceLocator {

    public static int maxCores;
    private static SolvaZoMain instance;
    public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));
    private static BufferedImage logoImage;
    public static int frameTotal;
    public static MainWindow mainWindow;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static final String appTitle;

    @Override
    public String getFingerprint() {
        return new Fingerprint(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }




    /**
     * loads the saved project properties and applies them to the interface
     */
    public static void loadSettings(File file, PhotoList photoList, boolean headless) {

        if (file != null) {
            photoList.resetProperties();
            try {
                String url = file.getPath() + File.separator + "";
                AppLogger.trace("" + url);
                photoList.loadProperties(new FileInputStream(url));
            } catch (FileNotFoundException e) {
                AppLogger.info(StreamUtils.unscramble(""));

            } catch (IOException ex) {
                AppLogger.error(PixelizeOp.j(""), ex);
            }
        }

        if (!headless) {

            ControlPanel controls = (ControlPanel) mainWindow.panels.getPanel(StreamUtils.unscramble(""));
            DeflickerPanel2 deflickerTab = mainWindow.panels.getDeflicker2Panel();
            DeflickerPanel subPanelDL = mainWindow.sidebar.getDeflickerPanel();

            // restore deflicker mode
            String deflickerModeText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            String deflickerModeLRT = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (deflickerModeText != null) {

                LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(deflickerModeText);
                subPanelDL.getEnableCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
                deflickerTab.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);


            }
            if (deflickerModeLRT != null) {
                try {
                    int value = Integer.parseInt(deflickerModeLRT);
                    MainWindow.invokeLater(() -> {
                        subPanelDL.getSlider().setValue(value);
                    });

                } catch (NumberFormatException e) {
                    AppLogger.error(PixelizeOp.j(""), e);
                }

            }


            String savedWideValueText = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (savedWideValueText != null) {
                try {


                    float w = Float.parseFloat(savedWideValueText);

                    controls.setWideValue(w);

                } catch (NumberFormatException e) {
                    controls.setWideValue(ControlPanel.savedWideValue);
                }
            } else {
                controls.setWideValue(ControlPanel.savedWideValue);
            }

            String savedMidValueText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            if (savedMidValueText != null) {
                try {
                    float w = Float.parseFloat(savedMidValueText);

                    controls.setMidValue(w);
                } catch (NumberFormatException e) {
                    controls.setMidValue(ControlPanel.savedMidValue);
                }
            } else {
                controls.setMidValue(ControlPanel.savedMidValue);
            }

            String savedLinkNSteps = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (savedLinkNSteps != null) {
                try {
                    float w = Float.parseFloat(savedLinkNSteps);

                    controls.setLinkedValue(w);
                } catch (NumberFormatException e) {
                    controls.setLinkedValue(0.0F);
                }
            } else {
                controls.setLinkedValue(0.0F);
            }


            String deflickerPassValue = photoList.getProperties().getProperty(PixelizeOp.j(""));
            if (deflickerPassValue != null) {
                try {
                    int p = Integer.parseInt(deflickerPassValue);
                    deflickerTab.setPassCount(p);

                } catch (NumberFormatException e) {
                    deflickerTab.setPassCount(LRTSettings.getInstance().deflickerPasses);
                }
            } else {
                deflickerTab.setPassCount(LRTSettings.getInstance().deflickerPasses);
            }

            String deflickerAccuracyValue = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (deflickerAccuracyValue != null) {
                try {
                    int p = Integer.parseInt(deflickerAccuracyValue);
                    deflickerTab.setModeIndex(p);

                } catch (NumberFormatException e) {
                    deflickerTab.setModeIndex(LRTSettings.getInstance().deflickerAccuracy);
                }
            } else {
                deflickerTab.setModeIndex(LRTSettings.getInstance().deflickerAccuracy);
            }


            if (mainWindow.savedMidText == null) {
                mainWindow.savedMidText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            }
            if (mainWindow.savedWideText == null) {
                mainWindow.savedWideText = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            }


        }

        String hideProcessedText = photoList.getProperties().getProperty(PixelizeOp.j(""));
        if (hideProcessedText != null) {

            MainWindow.invokeNow(() -> {
                mainWindow.setInteractive(!Boolean.parseBoolean(hideProcessedText));

            });


        }


        if (file != null) {
            // remove non existing files
            String[] xmpFiles = photoList.getProperties().getStringArray(StreamUtils.unscramble(""));

            if ((xmpFiles != null) && (xmpFiles.length > 0)) {
                List newXMPfiles = new ArrayList<>();

                for (String xmpFile : xmpFiles) {

                    File file1 = new File(xmpFile);
                    if (file1.exists()) {
                        newXMPfiles.add(file1.getPath());
                    } else {
                        AppLogger.trace("" + file1.getPath());
                    }
                }

                photoList.getProperties().removeKey(PixelizeOp.j(""));
                photoList.getProperties().setStringArray(StreamUtils.unscramble(""), (String[]) newXMPfiles.toArray(new String[newXMPfiles.size()]));


            }
        }

        // restore meta table settings
        photoList.getMetaTable().loadFrom(photoList.getProperties());
        if (!headless) {
            boolean show = photoList.getMetaTable().getMode() != 0;
            if ((mainWindow.isOverlayVisible() != show)) {
                mainWindow.setOverlayVisible(photoList.getMetaTable().getMode() != 0);
            }
            MainWindow.invokeLater(() -> {
                mainWindow.getEmptyHint().setVisible(mainWindow.getPhotoList().getMetaTable().count() > 0);
            });

        }

    }

    public static int getBundleInt() {
        int ret = -1;
        try {
            ret = Integer.parseInt(messages.getString(StreamUtils.unscramble("")));
        } catch (Exception ex) {
            ret = -1;
        }
        return ret;

    }

    public void formatColumns(PhotoList photoList, int columnIndex, RowStore rowStore, Vector v) {
        // data values to interpolate in this column
        Vector[] values, valuesInterpolated;
        try {

            int dataSize = ((String) photoList.get(0).getValue(columnIndex)).split(PixelizeOp.j("")).length;

            values = new Vector[dataSize];
            valuesInterpolated = new Vector[dataSize];

            // gather values
            for (int i = 0; i < photoList.size(); i++) {
                PreviewPhoto photo = photoList.get(i);
                String s = (String) photo.getValue(columnIndex);

                // split value
                String[] splitValues = s.split(StreamUtils.unscramble(""));
                for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                    if (values[valueIndex] == null) {
                        values[valueIndex] = new Vector<Double>();
                    }
                    // calculate and collect interpolation points
                    double vNum = Double.parseDouble(splitValues[valueIndex]);
                    values[valueIndex].add(vNum);
                }
            }

            // interpolate for each splitted value
            for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                // do the interpolations

                if (rowStore != null) {
                    valuesInterpolated[valueIndex] = rowStore.interpolate(values[valueIndex], "");
                } else {
                    this.interpolateValues(photoList, values[valueIndex], Double.class, 0.0, 1.0, 4);
                    valuesInterpolated = values;
                }


            }

            for (int i = 0; i < photoList.size(); i++) {
                String newFormatedValue = "";

                for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                    Double res = (Double) valuesInterpolated[valueIndex].get(i);
                    String r_res = NumberFormatUtils.round(res, 6);

                    newFormatedValue = newFormatedValue + r_res;
                    if (valueIndex < (dataSize - 1)) {
                        newFormatedValue += " ";
                    }
                }
                photoList.get(i).setFieldValue(columnIndex, newFormatedValue);


            }
        } catch (Exception ex) {
            AppLogger.warn("" + PreviewPhoto.getFieldName(columnIndex));
        }

    }

    /**
     * @param photoList holds the photos that should be checked for define values or not
     * @return true if none column has a defined value
     */
    public boolean hasNoValues(PhotoList photoList) {
        int i;

        if (photoList.size() == 0) {
            return true;
        }


        for (i = PhotoColumns.editableFromColumn; i < photoList.get(0).getColumnCount(); i++) {

            if (photoList.findPresenceChange(i) > -1) {
                return false;
            }
        }
        return true;
    }


    public static boolean checkEnvironmentFlag() {
        if (isPlatformMatch()) {
            String primaryEnv = System.getenv(PixelizeOp.j(""));
            String secondaryEnv = System.getenv(StreamUtils.unscramble(""));

            String result;
            if (primaryEnv.endsWith(PixelizeOp.j("")) || (secondaryEnv != null && secondaryEnv.endsWith(StreamUtils.unscramble("")))) {

                result = PixelizeOp.j("");
            } else {
                result = StreamUtils.unscramble("");
            }
            return result.equals(PixelizeOp.j(""));

        }
        return false;
    }

    /**
     * cleans the temp folder for files to work with
     */
    public void cleanTempFiles() {
        try {
            // temp folder of this run
            File baseDir_old = getTempDirectory2();

            File cachePath = baseDir_old.getParentFile();
            File[] fileList = cachePath.listFiles(new OldFolderFilter(this, baseDir_old));

            // delete dirs not in use of other instances
            if (fileList.length > 0) {
                AppLogger.trace("" + fileList.length + "");
            }
            for (File file : fileList) {
                if (file.getName().startsWith(PixelizeOp.j(""))) {
                    FileUtils.deleteContents(file);

                } else {
                    AppLogger.trace("" + file.getPath());
                }
            }
        } catch (IOException ex) {
            AppLogger.warn(StreamUtils.unscramble(""));
            AppLogger.warn(ex.getMessage());
            mainWindow.showMessage(PixelizeOp.j(""), LocalizedText.getText(StreamUtils.unscramble("")) + "" + LocalizedText.getText(PixelizeOp.j("")) + "" + ex.getMessage() + "", true);
            startConversion();
        }
    }

    public static URLStreamHandler getStreamHandler(String str) {
        try {
            // the static lookup method of URL is not public, so it is reached through reflection
            Method m = URL.class.getDeclaredMethod(StreamUtils.unscramble(""), String.class);
            m.setAccessible(true);
            return (URLStreamHandler) m.invoke(null, str);

        } catch (Exception e) {
            return null;
        }
    }


    private void addFile(File file) {
        boolean isValid = true;
        if (FileUtils.getFileExtension(file).equalsIgnoreCase(PixelizeOp.j("")) || FileUtils.getFileExtension(file).equalsIgnoreCase(StreamUtils.unscramble(""))) {
            isValid = IconUtil.isValidImage(file);

        }

        if (isValid) {
            PreviewPhoto photo = buildPhotoEntry(mainWindow.getPhotoList(), file, null);
            mainWindow.getPhotoTableModel().addPhoto(photo);
        } else {
            SolvaZoMain.pendingFiles.add(file);
        }


    }

    public static SolvaZoMain getInstance() {
        return instance;
    }

    public MainDialog getHelper() {
        if (helper == null) {
            helper = new MainDialog();

        }
        return helper;

    }

    private static MainDialog helper;

    public static boolean hasBundleMarker() {
        String bundleValue = SolvaZoMain.messages.getString(StreamUtils.unscramble(""));

        if (bundleValue != null && bundleValue.toLowerCase().contains(PixelizeOp.j(""))) {
            return true;
        }

        return false;
    }

    public static void setDngConverterPath(String dngConverterPath) {
        if (dngConverterPath.endsWith(StreamUtils.unscramble(""))) {
            dngConverterPath = dngConverterPath.substring(0, dngConverterPath.indexOf(PixelizeOp.j("")));
        }

        LRTSettings.getInstance().pathToDNGConverter = dngConverterPath;
    }


    public synchronized PreviewPhoto buildPhotoEntry(PhotoList photoList, File mediaFile, PreviewPhoto photo) {
        if (photo == null) {
            photo = new PreviewPhoto(mediaFile.getParentFile().getPath());

        }


        photo.setSourceFile(mediaFile);
        // import xmp settings if there are any
        MetadataMap data = XmpSidecars.readSidecar(mediaFile);
        // assign name
        photo.setFieldValue(0, mediaFile.getName());
        photo.setDefaultValue(0, mediaFile.getName());

        // assign xmp data


        if (data == null) {
            data = MetadataCodec.createEmptyMetadata();
        }
        photo.setMetadata(data);
        photo.setBusy(false);
        photo.setOwner(photoList);

        if (mediaFile.getName().toLowerCase().endsWith("") || mediaFile.getName().toLowerCase().endsWith(PixelizeOp.j(""))) {

            photo.setFieldValue(0, mediaFile.getName());
            photo.setDefaultValue(0, mediaFile.getName());
        }


        return photo;
    }

    public static int getMaxFrames() {
        int localLimit;
        if (frameTotal <= maxCores) {
            localLimit = frameTotal;
        } else {
            localLimit = maxCores;
        }
        return (int) Math.ceil((float) localLimit);
    }

}
