package solvazo;

import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.ControlPanel;
import unnamed.BackgroundTask;
import unnamed.MainDialog;
import unnamed.TaskExecutor;
import unnamed.ResourceLocator;
import unnamed.DeflickerPanel2;
import unnamed.NumberFormatUtils;
import unnamed.OptionDialogs;
import unnamed.RotatedRectangle;
import unnamed.StreamUtils;

public class SolvaZoMain implements ResourceLocator {
  public static String appTitle2;
  public static String buildTag;
  public static boolean checkingUpdates = false;
  public static final String appTitle;
  private static String[] commandLineArgs;
  public static int exitStatus;
  public static File currentFile;
  private static String folderPath;
  private static BufferedImage logoImage;
  public static MainWindow mainWindow;
  public static BackupManager backupManager;
  public static Color highlightColor;
  public static boolean initialized;
  private static SolvaZoMain instance;
  private static MainDialog cachedHelper;
  private static Version appVersion;
  private static File tempDirectory;
  public static int activeIndex;

  public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));



  public void saveSettingsFile(File folder) {
    if (mainWindow.getPhotoList() != null) {
      if (!mainWindow.getPhotoList().isEmpty()) {
        String settingsFilePath = folder.getPath()+ File.separator+ "";
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          appTitle2);
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          "" + getBundleInt());

        mainWindow.getPhotoList().getTransformSettings().writeTo(mainWindow.getPhotoList().getSettings());

        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          mainWindow.sidePanel.getControls().getSlider().getValue() + "");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          Boolean.toString(LRTSettings.getInstance().deflickerConstant));
        ControlPanel controlPanel = (ControlPanel)mainWindow.panelManager.getPanel(PixelizeOp.j(
        ""));
        DeflickerPanel2 deflickerPanel = mainWindow.panelManager.getDeflickerPanel();
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""), controlPanel.getModeSetting() + "");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""), controlPanel.getStrengthSetting() + "");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""), controlPanel.getRangeSetting() + "");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""), deflickerPanel.getModeSetting() + "");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""), deflickerPanel.getStrengthSetting() + "");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          StreamUtils.unscramble(""));

        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getRotation()+"");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getCenterX()+"");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getCenterY()+"");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getCropWidth()+"");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getCropHeight()+"");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getScale()+"");
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getMode()+"");
        mainWindow.getPhotoList().getSettings().put(StreamUtils.unscramble(""),
          (!mainWindow.isOptionEnabled())+"");

        // Rewrite the per-photo region entries from scratch
        mainWindow.getPhotoList().getSettings().removeValues(PixelizeOp.j(""));
        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {

          PreviewPhoto photo = mainWindow.getPhotoList().get(i);
          if (photo.getRegion().isEnabled()) {

            mainWindow.getPhotoList().getSettings().addValue(StreamUtils.unscramble(""),
              i
                + ""
                + photo.getRegion().getX()
                + ""
                + photo.getRegion().getY()
                + ""
                + photo.getRegion().getWidth()
                + ""
                + photo.getRegion().getHeight());

          }

        }
        mainWindow.getPhotoList().getSettings().put(PixelizeOp.j(""),
          getInstance().describeVersion());
        // Generate the settings file
        FileOutputStream out = null;
        try {
          if (!folder.exists()) {
            if (!folder.mkdir()) {
              AppLogger.warn(StreamUtils.unscramble(""));
              return;
            }
          }
          out = new FileOutputStream(settingsFilePath);

          mainWindow.getPhotoList().getSettings().store(out, "" + appTitle2 + "");
          out.close();
        } catch (FileNotFoundException e) {
          AppLogger.error(PixelizeOp.j(""), e);
        } catch (IOException e) {
          AppLogger.error(StreamUtils.unscramble(""), e);
        } catch (Throwable e) {
          e.printStackTrace();
        } finally {
          try {
            if (out != null) {
              out.close();
            }
          } catch (IOException e) {}
        }
      }

    }
  }

  public static void main(String[] args) {
    commandLineArgs = args;
    instance = new SolvaZoMain();
    try {
      instance.start2();
    } catch (Throwable e) {
      AppLogger.error(PixelizeOp.j(""), e);
      exitApp(-1);
    }
  }

  public static boolean isDngConverterFound() {
    // Cached result: 1 = found, 0 = not found, anything else = not checked yet
    if (activeIndex == 1) {
      return true;
    }
    if (activeIndex == 0) {
      return false;
    }

    if (isPlatformMatch()) {
      if (new File(PixelizeOp.j(""))
        .exists()) {
        setDngConverterPath(StreamUtils.unscramble(""));
      }
    }

    if (!new File(getDngConverterPath2())
      .exists()) {
      if (isPlatformMatch()) {
        if (new File(PixelizeOp.j(""))
          .exists()) {
          setDngConverterPath(StreamUtils.unscramble(""));
          activeIndex= 1;
          AppLogger.trace(""
            + getDngConverterPath());
          return true;
        } else {
          activeIndex= 0;
          AppLogger.trace(""
            + getDngConverterPath());
          return false;
        }
      } else if (isMacOs()) {
        if (new File("")
          .exists()) {
          setDngConverterPath("");
          activeIndex= 1;
          AppLogger.trace(""
            + getDngConverterPath());
          return true;
        } else {
          activeIndex= 0;
          AppLogger.trace(""
            + getDngConverterPath());
          return false;
        }
      } else {
        setDngConverterPath(PixelizeOp.j(""));
        activeIndex= 0;
        return false;
      }
    } else {
      activeIndex= 1;
      AppLogger.trace(""
        + getDngConverterPath());
      return true;
    }
  }

  public boolean arePhotosReady(PhotoList arg) {
    PhotoList photos = arg;
    if (photos.size() == 0) {
      return true;
    }
    for (int i = 0; i < photos.size(); i++) {
      PreviewPhoto photo = photos.get(i);
      if (photo.getImage() == null) {
        return false;
      } else if (!photo.isReady()) {
        return false;
      }
    }
    return true;
  }
  public static boolean isFfmpegAvailable() {
    // Cached result: 1 = found, 0 = not found, anything else = not checked yet
    if (exitStatus == 1) {
      return true;
    }
    if (exitStatus == 0) {
      return false;
    }
    if (!LRTSettings.getInstance().pathToFFMPEG.isEmpty()
      && new File(LRTSettings.getInstance().pathToFFMPEG).exists()) {
      exitStatus= 1;
      AppLogger.trace(""
        + LRTSettings.getInstance().pathToFFMPEG);
      return true;
    }
    if (isPlatformMatch()) {
      String fileName = StreamUtils.unscramble("");
      String filePath = System.getProperty(PixelizeOp.j("")) + File.separator
        + fileName;
      if (new File(filePath).exists()) {
        LRTSettings.getInstance().pathToFFMPEG = System.getProperty(StreamUtils.unscramble(""))+File.separator+fileName;
        exitStatus= 1;
        AppLogger.trace(""
          + LRTSettings.getInstance().pathToFFMPEG);
        return true;
      } else {
        exitStatus= 0;
        AppLogger.trace(PixelizeOp.j(""));
        return false;
      }
    } else {
      String filePath = ("");
      if (new File(filePath).exists()) {
        LRTSettings.getInstance().pathToFFMPEG = filePath;
        exitStatus= 1;
        AppLogger.trace(""
          + LRTSettings.getInstance().pathToFFMPEG);
        return true;
      } else {
        exitStatus= 0;
        AppLogger.trace(StreamUtils.unscramble(""));
        return false;
      }
    }
  }



  public void checkRestrictedFolders() {
    ArrayList<String> list = LRTSettings.getInstance().restrictedFolders;
    if (LRTSettings.getInstance().restrictFoldersOn && list != null && list.size() > 0) {
      AppLogger.log(StreamUtils.unscramble(""));
      AppLogger.log(list.toString());
    }
  }

  public static String getDngConverterPath() {
    return LRTSettings.getInstance().pathToDNGConverter;
  }



  public Version getVersion() {
    return appVersion;
  }

  public File getTempDirectory() {
    return tempDirectory;
  }

  public String getProjectName() {
    return folderPath;
  }
  public void onPhotoListChanged(PhotoList list) {

  }



  public void chooseMaskVersion() {
    String defaultButton = ""+LocalizedText.get(StreamUtils.unscramble(""));
    String msg = ""+LocalizedText.get(PixelizeOp.j(""));

    int result= JOptionPane.CLOSED_OPTION;
    result= OptionDialogs.showOptionDialogForResult(mainWindow, ""+LocalizedText.get(StreamUtils.unscramble(""))+""+LocalizedText.get(PixelizeOp.j(""))+"", LocalizedText.get(StreamUtils.unscramble("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { msg, defaultButton}, msg);


    if (result==JOptionPane.YES_OPTION) {

      LRTSettings.getInstance().defaultMaskVersion = 2;
    } else if (result==JOptionPane.NO_OPTION){
      LRTSettings.getInstance().defaultMaskVersion = 1;
    }
  }

  @Override
  public String getDisplayName() {
    return StreamUtils.unscramble("");
  }
  public void runExport(File file) {
    if (isMacOs()) ejectDisk(file);
    else if (isPlatformMatch()) launchUpdater(file);
  }


  public void startConversion() {
    checkingUpdates = true;
    if (MainWindow.mainQueue.isBusy() ||
      MainWindow.workerQueue.isBusy() || MainWindow.renderQueue.isBusy()) {
      if (MainWindow.workerQueue.isBusy()) {
        Object[] tasks= MainWindow.workerQueue.getTasks();
        if (tasks!=null) for (int i= 0; i<tasks.length; i++) System.out.println(""+((BackgroundTask)tasks[i]).getName());
      }
      int result= JOptionPane.CLOSED_OPTION;
      result= OptionDialogs.showOptionDialogForResult(mainWindow, LocalizedText.get(StreamUtils.unscramble("")), LocalizedText.get(PixelizeOp.j("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { LocalizedText.get("YES"), LocalizedText.get("") }, LocalizedText.get(""));
      if (result!=JOptionPane.YES_OPTION) {
        return;
      }

    }

    if (mainWindow==null) return;
    mainWindow.setBusy(true);

    int result=mainWindow.promptSaveChanges();
    if (result==1) {
      BackgroundTask b= new LoadTask(this, StreamUtils.unscramble(""), LocalizedText.get(PixelizeOp.j("")), false);
      TaskExecutor.getInstance().submit(b);
    } else if (result!=-1){
      closeApplication();
    } else {
      mainWindow.setBusy(false);
    }
  }

  /**
   * Verifies that all crops in the photo list have the same aspect ratio
   */
  public boolean verifyAspectRatios(PhotoList pl) {
    double firstAspectRatio= Double.NEGATIVE_INFINITY;
    for (int i=0; i<pl.size(); i++) {
      PreviewPhoto photo= pl.get(i);
      Double centerX= (Double)photo.getMetadata(PreviewPhoto.CROP_CENTER_X);
      Double centerY= (Double)photo.getMetadata(PreviewPhoto.CROP_CENTER_Y);
      Double width= (Double)photo.getMetadata(PreviewPhoto.CROP_WIDTH);
      Double height= (Double)photo.getMetadata(PreviewPhoto.CROP_HEIGHT);
      Double angle= (Double)photo.getMetadata(PreviewPhoto.CROP_ANGLE);
      if (centerX!=null&&centerY!=null&&width!=null&&height!=null&&angle!=null) {
        RotatedRectangle rotatedRectangle = RotatedRectangle.fromCenter(centerX.doubleValue(), centerY.doubleValue(),
          width.doubleValue(), height.doubleValue(), angle.doubleValue());
        double dx= (rotatedRectangle.x2 - rotatedRectangle.x1);
        double dy= (rotatedRectangle.y1 - rotatedRectangle.y2);
        double l1= Math.sqrt(dx*dx+dy*dy);
        dx= (rotatedRectangle.x3 - rotatedRectangle.x1);
        dy= (rotatedRectangle.y3 - rotatedRectangle.y1);
        double l2= Math.sqrt(dx*dx+dy*dy);
        double aspectRatio= l1/l2;
        if (firstAspectRatio==Double.NEGATIVE_INFINITY) firstAspectRatio= aspectRatio;
        String aspectRatioStr= ""+NumberFormatUtils.round(firstAspectRatio,2);
        String aspectRatioStr2= ""+NumberFormatUtils.round(aspectRatio,2) ;
        if (!aspectRatioStr2.equals(aspectRatioStr)) {
          AppLogger.trace(""+aspectRatioStr+""+aspectRatioStr2);
          return false;
        }
      }
    }
    return true;
  }
  private static void initTempDirectory() throws IOException {
    Path tmp = Files.createTempDirectory(PixelizeOp.j(""));
    if (tmp==null) {
      AppLogger.warn(PixelizeOp.j(""));
      throw new IOException(StreamUtils.unscramble(""));
    }
    tempDirectory= Files.createTempDirectory(StreamUtils.unscramble("")).toFile();
  }


}
